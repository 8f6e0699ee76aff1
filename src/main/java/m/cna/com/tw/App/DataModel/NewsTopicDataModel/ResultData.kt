/*
 * Payload inside NewsTopicData, holding the topic header, its list of Item entries and optional
 * category text fields.
 */
package m.cna.com.tw.App.DataModel.NewsTopicDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * Only the category and embed strings have defaults; items and topic do not.
 */
@Keep
data class ResultData(
        @SerializedName("Items") val items:List<Item>,
        @SerializedName("Topic") val topic:Topic,
        @SerializedName("Category") val category:String = "",
        @SerializedName("CategoryIntro") val categoryIntro:String = "",
        @SerializedName("CategoryName") val categoryName:String = "",
        @SerializedName("EmbedHint") val embedHint:String = "",
        @SerializedName("EmbedItem") val embedItem:String = ""
)
