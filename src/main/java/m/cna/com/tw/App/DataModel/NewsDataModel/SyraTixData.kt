/*
 * Top-level news response: a Result status string plus a list of named ResultData sections.
 */
package m.cna.com.tw.App.DataModel.NewsDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class SyraTixData(
    @SerializedName("Result") val result: String,
    @SerializedName("ResultData") val resultData: List<ResultData>
)
