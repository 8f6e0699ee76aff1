/*
 * Pairs a category with a topic number, read from JSON key TNo.
 */
package m.cna.com.tw.App.DataModel.NameTopicDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ActionTopicNoData(
    var category: String,
    @SerializedName("TNo") var tNo: String
)
