/*
 * Holds one topic's fields as private read-only values, each returned unchanged by its getter;
 * flags such as CanFollow and IsCollection are kept as strings, not booleans.
 */
package m.cna.com.tw.App.DataModel.CollectionDataModel

import androidx.annotation.Keep

/**
 * Audio is the only constructor parameter with a default, so callers may leave it out and get an
 * empty string; every other field must be passed.
 */
@Keep
data class Topic (private val Abstract: String,
                  private val CanFollow: String,
                  private val ChildTNos: List<String>,
                  private val IsCollection: String,
                  private val ImageL: String,
                  private val ImageM: String,
                  private val Layout: String,
                  private val Parent: String,
                  private val TNo: String,
                  private val Title: String,
                  private val TitleShort: String,
                  private val Audio: String = "") {
    fun getAbstract(): String {
        return Abstract
    }

    fun getAudio(): String {
        return Audio
    }

    fun getCanFollow(): String {
        return CanFollow
    }

    /**
     * Returns the same list reference that was passed in, so the caller sees the stored list
     * itself.
     */
    fun getChildTNos(): List<String> {
        return ChildTNos
    }

    fun getImageL(): String {
        return ImageL
    }

    fun getImageM(): String {
        return ImageM
    }

    fun getIsCollection(): String {
        return IsCollection
    }

    fun getLayout(): String {
        return Layout
    }

    fun getParent(): String {
        return Parent
    }

    fun getTNo(): String {
        return TNo
    }

    fun getTitle(): String {
        return Title
    }

    fun getTitleShort(): String {
        return TitleShort
    }
}
