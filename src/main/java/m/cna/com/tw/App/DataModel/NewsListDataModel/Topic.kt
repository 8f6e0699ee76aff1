package m.cna.com.tw.App.DataModel.NewsListDataModel

import androidx.annotation.Keep

/**
 * ChildTNos and IsCollection lack defaults, so skipping TitleShort or Parent requires naming
 * ChildTNos.
 */
@Keep
data class Topic(
        val Abstract: String,
        val ImageL: String,
        val ImageM: String,
        var TNo: String,
        val Title: String,
        val Layout: String,
        val CanFollow: String,
        val TitleShort: String = "",
        val Parent: String = "",
        val ChildTNos: List<String>,
        val IsCollection: String,
        val Audio : String = ""
)
