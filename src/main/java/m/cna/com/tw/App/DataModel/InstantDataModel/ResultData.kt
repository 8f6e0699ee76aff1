/*
 * Gson model for the payload under ResultData: a category code, name and intro text, then the
 * Items array parsed into Item objects in JSON order.
 */
package m.cna.com.tw.App.DataModel.InstantDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResultData(
    @SerializedName("Category") val category: String,
    @SerializedName("CategoryName") val categoryName: String,
    @SerializedName("CategoryIntro") val categoryIntro: String,
    @SerializedName("Items") val items: List<Item>
)
