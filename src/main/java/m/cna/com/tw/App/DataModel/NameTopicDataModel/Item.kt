package m.cna.com.tw.App.DataModel.NameTopicDataModel

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming. Flags are strings, so IsCollection defaults to the text
 * "false". Changing a var changes equals/hashCode.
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
    val Audio:String = ""
)
