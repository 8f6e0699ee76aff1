/*
 * Holds one audio entry as private fields read through getters; only Idx and Skip can change, and
 * since they are data-class properties, setting them also changes equals and hashCode.
 */
package m.cna.com.tw.App.DataModel.AudioDataModel

import androidx.annotation.Keep

@Keep
data class AudioItems (private val Audio: String = "",
                       private val Headline: String  = "",
                       private var Idx: Int  = 0,
                       private var Skip: Boolean  = false) {
    /**
     * All four parameters have defaults, so AudioItems() gives empty text, index 0 and Skip false.
     */
    fun getAudio(): String {
        return Audio
    }

    fun getHeadline(): String {
        return Headline
    }

    fun getIdx(): Int {
        return Idx
    }

    fun setIdx(idx: Int) {
        Idx = idx
    }

    fun getSkip(): Boolean {
        return Skip
    }

    fun setSkip(skip: Boolean) {
        Skip = skip
    }
}
