package m.cna.com.tw.App.DataModel.CollectionDataModel

import androidx.annotation.Keep

@Keep
data class TopicX(
    val Abstract: String,
    val CanFollow: String,
    val ChildTNos: List<Any>,
    val IsCollection: String,
    val ImageL: String,
    val ImageM: String,
    val Layout: String,
    val Parent: String,
    val TNo: String,
    val Title: String,
    val TitleShort: String,
    var UiSelected: Boolean = false,
    val Audio: String = ""
)
