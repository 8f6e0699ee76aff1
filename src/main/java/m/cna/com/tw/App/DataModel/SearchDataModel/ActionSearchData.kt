/*
 * Wraps a search keyword that may be null and can be reassigned.
 */
package m.cna.com.tw.App.DataModel.SearchDataModel

import androidx.annotation.Keep

@Keep
data class ActionSearchData(var keyword: String?)
