/*
 * Holds one mutable category string; @Keep preserves it from shrinking.
 */
package m.cna.com.tw.App.DataModel.NewsListDataModel

import androidx.annotation.Keep

@Keep
data class ActionCategoryData(
        var category: String
)
