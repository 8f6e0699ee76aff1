/*
 * Outer Gson model for the menus response: a Result string wrapping the ResultData that holds the
 * menus.
 */
package m.cna.com.tw.App.DataModel.MenusDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class MenusOptionData(
    @SerializedName("Result") val result: String,
    @SerializedName("ResultData") val resultData: ResultData
)
