package m.cna.com.tw.App.DataModel.InstantDataModel

import androidx.annotation.Keep

@Keep
data class InstantData(
    val Result: String,
    val ResultData: ResultData
)
