package m.cna.com.tw.App.DataModel.NewsCategoryDataModel

import androidx.annotation.Keep

@Keep
data class CategoryData(
    val Result: String,
    val ResultData: ResultData
)
