/*
 * Pairs a Result string with one ResultData, both read-only through getters.
 */
package m.cna.com.tw.App.DataModel.CollectionDataModel

import androidx.annotation.Keep

@Keep
data class TopicCollectionData (private val Result: String,
                   private val ResultData: ResultData) {
    fun getResult(): String {
        return Result
    }

    fun getResultData(): ResultData {
        return ResultData
    }
}
