package m.cna.com.tw.App.DataModel.NewsDataModel

import androidx.annotation.Keep

@Keep
data class ResultData(
    val Name: String,
    val Value: Value
)
