package m.cna.com.tw.App.DataModel.NewsDataModel

import androidx.annotation.Keep

/**
 * isAdded is the only field that can change after construction; Audio defaults to empty.
 */
@Keep
data class Topic(
    val Abstract: String,
    val ImageL: String,
    val ImageM: String,
    val TNo: String,
    val Title: String,
    val CanFollow: String,
    var isAdded: Boolean,
    val Parent: String,
    val ChildTNos: List<String>,
    val IsCollection: String,
    val Audio: String = ""
)
