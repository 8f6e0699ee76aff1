package m.cna.com.tw.App.DataModel.NameTopicDataModel

import androidx.annotation.Keep

/**
 * Kept from shrinking and renaming. EmbedHint and EmbedItem fall back to empty strings when
 * omitted.
 */
@Keep
data class ResultData(
    val Category: String,
    val CategoryName: String,
    val CategoryIntro: String,
    val Topic: Topic,
    val Items: List<Item>,
    val EmbedHint:String = "",
    val EmbedItem:String = ""
)
