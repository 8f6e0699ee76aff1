/*
 * Groups one category's name, intro and creation time with its Item list, each read from a
 * capitalized key.
 */
package m.cna.com.tw.App.DataModel.SearchDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResultData(
    @SerializedName("Category") val category: String,
    @SerializedName("CategoryIntro") val categoryIntro: String,
    @SerializedName("CreateTime") val createTime: String,
    @SerializedName("Items") val items: List<Item>
)
