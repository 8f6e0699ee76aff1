/*
 * Top-level category response that Gson builds from the Result status string and the ResultData
 * wrapper of category items.
 */
package m.cna.com.tw.App.DataModel.NewsCategoryDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CategoryData(
    @SerializedName("Result") val result: String,
    @SerializedName("ResultData") val resultData: ResultData
)
