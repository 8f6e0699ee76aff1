package m.cna.com.tw.App.DataModel.SubscriptionModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * 訂閱主題DataModel 的 1 訂閱主題(ArrayList的型別)
 */
@Keep
data class SubscriptionDataItem(
    @SerializedName("ClassName") val className: String,
    /** 標題 */
    @SerializedName("Headline") val headline: String,
    /** 引序值 */
    @SerializedName("Idx") val idx: String,
    @SerializedName("Id") val id: String,
    @SerializedName("ImageM") val imageM: String,
    @SerializedName("ImageS") val imageS: String,
    val IsModal: String,
    /** 是否要以瀏覽器開啟 */
    var IsBrowser: String = "",
    @SerializedName("Layout") val layout: String,
    /** 時間 */
    @SerializedName("Timestamp") val timestamp: String,
    /** 文章網址 */
    @SerializedName("Url") val url: String,
    @SerializedName("Duration") val duration: String
)
