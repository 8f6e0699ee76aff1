package m.cna.com.tw.App.DataModel.FollowupDataModel

import androidx.annotation.Keep

@Keep
data class ResultData(
    val Followings: List<Following>
)
