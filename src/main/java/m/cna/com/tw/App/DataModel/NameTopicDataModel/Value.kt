/*
 * Gson fills this immutable holder from a response's Result string and its ResultData object.
 */
package m.cna.com.tw.App.DataModel.NameTopicDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Value(
    @SerializedName("Result") val result: String,
    @SerializedName("ResultData") val resultData: ResultData
)
