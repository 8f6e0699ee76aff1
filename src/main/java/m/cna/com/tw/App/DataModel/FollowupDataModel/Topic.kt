/*
 * One followed topic; isAdded and IsCollection have no SerializedName, so Gson matches them by
 * field name, and only isAdded can change.
 */
package m.cna.com.tw.App.DataModel.FollowupDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Topic(
    @SerializedName("TNo") val tNo: String,
    @SerializedName("Title") val title: String,
    var isAdded: Boolean = false,
    @SerializedName("TitleShort") val titleShort: String = "",
    val IsCollection: Boolean = false
)
