/*
 * Describes a topic header from JSON: abstract, images, title, parent and child topic numbers, and
 * string flags such as CanFollow.
 */
package m.cna.com.tw.App.DataModel.NameTopicDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * isAdded and IsCollection lack SerializedName, so Gson uses those names as keys.
 */
@Keep
data class Topic(
    @SerializedName("Abstract") val abstract: String,
    @SerializedName("ImageL") val imageL: String,
    @SerializedName("ImageM") val imageM: String,
    @SerializedName("TNo") val tNo: String,
    @SerializedName("Title") val title: String,
    @SerializedName("CanFollow") val canFollow: String,
    var isAdded:Boolean = false,
    @SerializedName("Parent") val parent: String,
    @SerializedName("ChildTNos") val childTNos: List<String>,
    val IsCollection: String,
    @SerializedName("Audio") val audio:String = ""
)
