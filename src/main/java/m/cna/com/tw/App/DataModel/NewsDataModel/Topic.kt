/*
 * One news topic as Gson reads it: images, abstract, follow flag, parent link and child topic
 * numbers.
 */
package m.cna.com.tw.App.DataModel.NewsDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * isAdded and IsCollection have no SerializedName, so Gson matches them by field name; isAdded is
 * a var, so it can change after parsing.
 */
@Keep
data class Topic(
    @SerializedName("Abstract") val abstract: String,
    @SerializedName("ImageL") val imageL: String,
    @SerializedName("ImageM") val imageM: String,
    @SerializedName("TNo") val tNo: String,
    @SerializedName("Title") val title: String,
    @SerializedName("CanFollow") val canFollow: String,
    var isAdded: Boolean,
    @SerializedName("Parent") val parent: String,
    @SerializedName("ChildTNos") val childTNos: List<String>,
    val IsCollection: String,
    @SerializedName("Audio") val audio: String = ""
)
