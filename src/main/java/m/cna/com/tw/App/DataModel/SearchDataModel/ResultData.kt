package m.cna.com.tw.App.DataModel.SearchDataModel

import androidx.annotation.Keep

@Keep
data class ResultData(
    val Category: String,
    val CategoryIntro: String,
    val CreateTime: String,
    val Items: List<Item>
)
