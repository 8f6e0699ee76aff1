/*
 * One news entry parsed by Gson, with every field held as text apart from uiSelected. Since every
 * parameter has a default, Kotlin generates a no-argument constructor, so keys missing from the
 * JSON keep those defaults. All fields are var so flags can be changed in place.
 */
package m.cna.com.tw.App.DataModel.NewsDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * IsModal, IsBrowser and IsCollection have no SerializedName, so Gson maps them by their exact
 * capitalized names. IsCollection is the text "true" or "false", not a Boolean.
 */
@Keep
data class Item(
    @SerializedName("ClassName") var className: String = "",
    @SerializedName("Headline") var headline: String = "",
    @SerializedName("Id") var id: String = "",
    @SerializedName("Idx") var idx: String = "",
    @SerializedName("ImageM") var imageM: String = "",
    @SerializedName("ImageS") var imageS: String = "",
    var IsModal: String = "",
    var IsBrowser: String = "",
    @SerializedName("Layout") var layout: String = "",
    @SerializedName("Timestamp") var timestamp: String = "",
    @SerializedName("Url") var url: String = "",
    @SerializedName("Duration") var duration: String = "",
    //edit
    @SerializedName("UiSelected") var uiSelected: Boolean = false,
    @SerializedName("UiEditStatus") var uiEditStatus: String = "",
    @SerializedName("TNo") var tNo: String = "",
    var IsCollection: String = "false", // false: no collect, true: has collect
    @SerializedName("Audio") var audio: String = ""

)
