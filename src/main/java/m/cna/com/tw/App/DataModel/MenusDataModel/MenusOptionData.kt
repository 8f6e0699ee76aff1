package m.cna.com.tw.App.DataModel.MenusDataModel

import androidx.annotation.Keep

/**
 * Same Result and ResultData shape as InstantData, but ResultData here comes from the menus
 * package.
 */
@Keep
data class MenusOptionData(
    val Result: String,
    val ResultData: ResultData
)
