/*
 * Describes one category page from JSON: its name and intro, a Topic header, and the list of Item
 * entries shown under it.
 */
package m.cna.com.tw.App.DataModel.NameTopicDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * EmbedHint and EmbedItem default to empty strings.
 */
@Keep
data class ResultData(
    @SerializedName("Category") val category: String,
    @SerializedName("CategoryName") val categoryName: String,
    @SerializedName("CategoryIntro") val categoryIntro: String,
    @SerializedName("Topic") val topic: Topic,
    @SerializedName("Items") val items: List<Item>,
    @SerializedName("EmbedHint") val embedHint:String = "",
    @SerializedName("EmbedItem") val embedItem:String = ""
)
