/*
 * One category entry parsed from JSON. name and isAdded are var so the list can be edited in
 * place. isAdded has no SerializedName, so Gson matches it by its own field name.
 */
package m.cna.com.tw.App.DataModel.NewsCategoryDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Item(
    @SerializedName("Category") val category: String,
    @SerializedName("Name") var name: String,
    @SerializedName("Action") val action: String,
    var isAdded: Boolean = true
)
