/*
 * Wraps the JSON Items array of category entries in a mutable ArrayList.
 */
package m.cna.com.tw.App.DataModel.NewsCategoryDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResultData(
    @SerializedName("Items") val items: ArrayList<Item>
)
