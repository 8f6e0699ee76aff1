/*
 * Groups the followed topics of one category with its name, intro and creation time; topics is a
 * var ArrayList, so it can be edited or replaced whole.
 */
package m.cna.com.tw.App.DataModel.FollowupDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class Following(
    @SerializedName("CreateTime") val createTime: String,
    @SerializedName("Category") val category: String,
    @SerializedName("CategoryName") val categoryName: String,
    @SerializedName("CategoryIntro") val categoryIntro: String,
    @SerializedName("Topics") var topics:ArrayList<Topic>
)
