package m.cna.com.tw.App.DataModel.NewsDataModel

import androidx.annotation.Keep

/**
 * Every field has a default, so a no-argument Item is valid; IsCollection holds the string "true"
 * or "false", not a Boolean.
 */
@Keep
data class Item(
    var ClassName: String = "",
    var Headline: String = "",
    var Id: String = "",
    var Idx: String = "",
    var ImageM: String = "",
    var ImageS: String = "",
    var IsModal: String = "",
    var IsBrowser: String = "",
    var Layout: String = "",
    var Timestamp: String = "",
    var Url: String = "",
    var Duration: String = "",
    //edit
    var UiSelected: Boolean = false,
    var UiEditStatus: String = "",
    var TNo: String = "",
    var IsCollection: String = "false", // false: no collect, true: has collect
    var Audio: String = ""

)
