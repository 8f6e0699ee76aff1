package m.cna.com.tw.App.DataModel.InstantDataModel

import androidx.annotation.Keep

/**
 * Only IsBrowser, TNo and IsCollection are var, so they can change after construction.
 * IsCollection holds a flag as the string "false".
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
    var IsCollection: String = "false"
)
