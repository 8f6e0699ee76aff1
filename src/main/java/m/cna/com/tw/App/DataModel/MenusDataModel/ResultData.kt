/*
 * Payload holding the Menus array, with each element parsed into a Menu.
 */
package m.cna.com.tw.App.DataModel.MenusDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResultData(
    @SerializedName("Menus") val menus: List<Menu>
)
