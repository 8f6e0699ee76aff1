/*
 * Describes one topic in a news list, with text fields mapped by Gson from capitalised JSON keys,
 * plus ChildTNos, a list of further TNo strings.
 */
package m.cna.com.tw.App.DataModel.NewsListDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Topic(
        @SerializedName("Abstract") val abstract: String,
        @SerializedName("ImageL") val imageL: String,
        @SerializedName("ImageM") val imageM: String,
        @SerializedName("TNo") var tNo: String,
        @SerializedName("Title") val title: String,
        @SerializedName("Layout") val layout: String,
        @SerializedName("CanFollow") val canFollow: String,
        @SerializedName("TitleShort") val titleShort: String = "",
        @SerializedName("Parent") val parent: String = "",
        @SerializedName("ChildTNos") val childTNos: List<String>,
        val IsCollection: String,
        @SerializedName("Audio") val audio : String = ""
)
