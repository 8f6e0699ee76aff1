package m.cna.com.tw.App.DataModel.MenusDataModel

import androidx.annotation.Keep

/**
 * Holds one category name and its items. Items has no default, so it must be supplied.
 */
@Keep
data class Menu(
    val CategoryName: String,
    val Items: List<Item>
)
