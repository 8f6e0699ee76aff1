package m.cna.com.tw.App.DataModel.NewsTopicDataModel

import androidx.annotation.Keep

/**
 * Items and Topic are required; the remaining strings fall back to empty.
 */
@Keep
data class ResultData(
        val Items:List<Item>,
        val Topic:Topic,
        val Category:String = "",
        val CategoryIntro:String = "",
        val CategoryName:String = "",
        val EmbedHint:String = "",
        val EmbedItem:String = ""
)
