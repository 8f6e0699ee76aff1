package m.cna.com.tw.App.DataModel.NameTopicDataModel

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming. isAdded is mutable, defaults to false and counts in
 * equals/hashCode; CanFollow and IsCollection are strings.
 */
@Keep
data class Topic(
    val Abstract: String,
    val ImageL: String,
    val ImageM: String,
    val TNo: String,
    val Title: String,
    val CanFollow: String,
    var isAdded:Boolean = false,
    val Parent: String,
    val ChildTNos: List<String>,
    val IsCollection: String,
    val Audio:String = ""
)
