package m.cna.com.tw.App.DataModel.FollowupDataModel

import androidx.annotation.Keep

@Keep
data class FollowupData(
    val Result: String,
    val ResultData: ResultData
)
