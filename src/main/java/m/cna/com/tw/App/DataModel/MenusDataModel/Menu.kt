/*
 * One menu group: a CategoryName label and the Item entries listed under it.
 */
package m.cna.com.tw.App.DataModel.MenusDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Menu(
    @SerializedName("CategoryName") val categoryName: String,
    @SerializedName("Items") val items: List<Item>
)
