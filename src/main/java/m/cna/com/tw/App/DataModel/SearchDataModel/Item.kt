package m.cna.com.tw.App.DataModel.SearchDataModel

import androidx.annotation.Keep

/**
 * IsCollection is a string that defaults to "false", not a Boolean. IsBrowser, TNo and Audio
 * default to empty strings.
 */
@Keep
data class Item(
    val ClassName: String,
    val Headline: String,
    val Idx: String,
    var Id: String,
    val ImageM: String,
    val ImageS: String,
    val IsModal: String,
    var IsBrowser: String = "",
    val Layout: String,
    val Timestamp: String,
    val Url: String,
    val Duration: String,
    var TNo: String = "",
    var IsCollection: String = "false",
    val Audio: String = ""
) {

}
