package m.cna.com.tw.App.DataModel.InstantDataModel

import androidx.annotation.Keep

/**
 * Shares its simple name with the menus ResultData, so imports must pick the right package.
 */
@Keep
data class ResultData(
    val Category: String,
    val CategoryName: String,
    val CategoryIntro: String,
    val Items: List<Item>
)
