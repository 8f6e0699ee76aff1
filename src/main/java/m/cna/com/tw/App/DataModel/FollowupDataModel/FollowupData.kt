/*
 * Outer followup response: a Result string plus the ResultData payload that holds every Following.
 */
package m.cna.com.tw.App.DataModel.FollowupDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class FollowupData(
    @SerializedName("Result") val result: String,
    @SerializedName("ResultData") val resultData: ResultData
)
