package m.cna.com.tw.App.DataModel.FollowupDataModel

import androidx.annotation.Keep

/**
 * isAdded is mutable and starts false; TitleShort and IsCollection default when omitted.
 */
@Keep
data class Topic(
    val TNo: String,
    val Title: String,
    var isAdded: Boolean = false,
    val TitleShort: String = "",
    val IsCollection: Boolean = false
)
