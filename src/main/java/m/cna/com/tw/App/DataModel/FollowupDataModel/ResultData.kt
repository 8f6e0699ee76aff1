/*
 * Wraps the Followings array; each Following carries its own Topic list.
 */
package m.cna.com.tw.App.DataModel.FollowupDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResultData(
    @SerializedName("Followings") val followings: List<Following>
)
