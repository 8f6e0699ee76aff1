/*
 * Describes one search result entry, mapped by Gson from capitalized JSON keys.
 */
package m.cna.com.tw.App.DataModel.SearchDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * IsModal, IsBrowser and IsCollection use their own names as keys. IsBrowser, tNo and audio
 * default to "", and IsCollection defaults to the string "false". id, tNo, IsBrowser and
 * IsCollection stay mutable after parsing.
 */
@Keep
data class Item(
    @SerializedName("ClassName") val className: String,
    @SerializedName("Headline") val headline: String,
    @SerializedName("Idx") val idx: String,
    @SerializedName("Id") var id: String,
    @SerializedName("ImageM") val imageM: String,
    @SerializedName("ImageS") val imageS: String,
    val IsModal: String,
    var IsBrowser: String = "",
    @SerializedName("Layout") val layout: String,
    @SerializedName("Timestamp") val timestamp: String,
    @SerializedName("Url") val url: String,
    @SerializedName("Duration") val duration: String,
    @SerializedName("TNo") var tNo: String = "",
    var IsCollection: String = "false",
    @SerializedName("Audio") val audio: String = ""
) {

}
