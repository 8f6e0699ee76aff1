/*
 * Holds one topic record that Gson fills from JSON, mapping capitalised keys such as TNo and Title
 * onto properties; uiSelected is the only field that can change after parsing.
 */
package m.cna.com.tw.App.DataModel.CollectionDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Keep stops minification from renaming fields, so Gson still matches IsCollection, which has no
 * SerializedName, by its own property name.
 */
@Keep
data class TopicX(
    @SerializedName("Abstract") val abstract: String,
    @SerializedName("CanFollow") val canFollow: String,
    @SerializedName("ChildTNos") val childTNos: List<Any>,
    val IsCollection: String,
    @SerializedName("ImageL") val imageL: String,
    @SerializedName("ImageM") val imageM: String,
    @SerializedName("Layout") val layout: String,
    @SerializedName("Parent") val parent: String,
    @SerializedName("TNo") val tNo: String,
    @SerializedName("Title") val title: String,
    @SerializedName("TitleShort") val titleShort: String,
    @SerializedName("UiSelected") var uiSelected: Boolean = false,
    @SerializedName("Audio") val audio: String = ""
)
