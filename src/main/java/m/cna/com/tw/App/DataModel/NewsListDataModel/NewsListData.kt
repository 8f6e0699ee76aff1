package m.cna.com.tw.App.DataModel.NewsListDataModel

import androidx.annotation.Keep

@Keep
data class NewsListData(
        var Result: String,
        var ResultData: ResultData
)
