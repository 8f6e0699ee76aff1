package m.cna.com.tw.App.DataModel.MenusDataModel

import androidx.annotation.Keep

/**
 * Same fields as the instant Item plus Audio, which defaults to an empty string.
 */
@Keep
data class Item(
    val ClassName: String,
    val Headline: String,
    val Idx: String,
    val Id: String,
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
)
