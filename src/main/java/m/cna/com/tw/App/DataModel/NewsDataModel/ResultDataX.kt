/*
 * Holds a news category's payload as Gson reads it from the annotated JSON keys: its items, one
 * featured topic, related topics and embed strings.
 */
package m.cna.com.tw.App.DataModel.NewsDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResultDataX(
    @SerializedName("Category") val category: String,
    @SerializedName("CategoryIntro") val categoryIntro: String,
    @SerializedName("CategoryName") val categoryName: String,
    @SerializedName("Items") val items: List<Item>,
    @SerializedName("Topic") val topic: Topic,
    @SerializedName("Topics") val topics: List<Topic>,
    @SerializedName("EmbedHint") val embedHint: String = "",
    @SerializedName("EmbedItem") val embedItem: String = ""
)
