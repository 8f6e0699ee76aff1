package m.cna.com.tw.App.DataModel.NewsListDataModel

import androidx.annotation.Keep

/**
 * Every property, both lists included, is required and non-null; none has a default.
 */
@Keep
data class ResultData(
        val Category: String,
        val CategoryIntro: String,
        val CategoryName: String,
        val CreateTime: String,
        val Items: List<Item>,
        val Topics: List<Topic>
)
