package m.cna.com.tw.App.DataModel.NewsDataModel

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming; EmbedHint and EmbedItem default to empty when omitted.
 */
@Keep
data class ResultDataX(
    val Category: String,
    val CategoryIntro: String,
    val CategoryName: String,
    val Items: List<Item>,
    val Topic: Topic,
    val Topics: List<Topic>,
    val EmbedHint: String = "",
    val EmbedItem: String = ""
)
