/*
 * Carries one category's name, intro and creation time with its lists of Item and Topic entries,
 * each field mapped by Gson from the capitalised JSON key in its annotation.
 */
package m.cna.com.tw.App.DataModel.NewsListDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResultData(
        @SerializedName("Category") val category: String,
        @SerializedName("CategoryIntro") val categoryIntro: String,
        @SerializedName("CategoryName") val categoryName: String,
        @SerializedName("CreateTime") val createTime: String,
        @SerializedName("Items") val items: List<Item>,
        @SerializedName("Topics") val topics: List<Topic>
)
