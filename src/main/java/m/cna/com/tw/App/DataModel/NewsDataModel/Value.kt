/*
 * Wraps a response's Result string around its ResultDataX payload for Gson parsing.
 */
package m.cna.com.tw.App.DataModel.NewsDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Value(
    @SerializedName("Result") val result: String,
    @SerializedName("ResultData") val resultData: ResultDataX
)
