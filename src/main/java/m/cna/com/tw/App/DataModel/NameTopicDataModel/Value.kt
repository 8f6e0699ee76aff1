package m.cna.com.tw.App.DataModel.NameTopicDataModel

import androidx.annotation.Keep

@Keep
data class Value(
    val Result: String,
    val ResultData: ResultData
)
