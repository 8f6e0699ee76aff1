package m.cna.com.tw.App.DataModel.SubscriptionModel

import androidx.annotation.Keep

/**
 * 訂閱主題DataModel 的 1 訂閱主題(ArrayList的型別)
 */
@Keep
data class SubscriptionDataItem(
    val ClassName: String,
    /** 標題 */
    val Headline: String,
    /** 引序值 */
    val Idx: String,
    val Id: String,
    val ImageM: String,
    val ImageS: String,
    val IsModal: String,
    /** 是否要以瀏覽器開啟 */
    var IsBrowser: String = "",
    val Layout: String,
    /** 時間 */
    val Timestamp: String,
    /** 文章網址 */
    val Url: String,
    val Duration: String
)
