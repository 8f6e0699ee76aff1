package m.cna.com.tw.App.DataModel.NewsCategoryDataModel

import androidx.annotation.Keep

/**
 * Only Name and isAdded are mutable; isAdded is true when not supplied.
 */
@Keep
data class Item(
    val Category: String,
    var Name: String,
    val Action: String,
    var isAdded: Boolean = true
)
