/*
 * Gson model for one entry in ResultData's Items list, mapping each JSON key to a property.
 */
package m.cna.com.tw.App.DataModel.InstantDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * IsModal, IsBrowser and IsCollection have no SerializedName, so Gson matches them to JSON keys
 * spelled exactly like the property names. The var fields can be reassigned after parsing, and
 * IsCollection stores its flag as text.
 */
@Keep
data class Item(
    @SerializedName("ClassName") val className: String,
    @SerializedName("Headline") val headline: String,
    @SerializedName("Idx") val idx: String,
    @SerializedName("Id") val id: String,
    @SerializedName("ImageM") val imageM: String,
    @SerializedName("ImageS") val imageS: String,
    val IsModal: String,
    var IsBrowser: String = "",
    @SerializedName("Layout") val layout: String,
    @SerializedName("Timestamp") val timestamp: String,
    @SerializedName("Url") val url: String,
    @SerializedName("Duration") val duration: String,
    @SerializedName("TNo") var tNo: String = "",
    var IsCollection: String = "false"
)
