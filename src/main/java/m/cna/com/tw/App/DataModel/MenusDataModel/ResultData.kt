package m.cna.com.tw.App.DataModel.MenusDataModel

import androidx.annotation.Keep

@Keep
data class ResultData(
    val Menus: List<Menu>
)
