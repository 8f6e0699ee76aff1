package m.cna.com.tw.App.DataModel.NameTopicDataModel

import androidx.annotation.Keep

@Keep
data class ActionTopicNoData(
    var category: String,
    var TNo: String
)
