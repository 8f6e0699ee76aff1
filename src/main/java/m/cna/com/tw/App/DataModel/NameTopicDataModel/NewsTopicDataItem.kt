/*
 * Pairs a Name string with a Value object read from JSON.
 */
package m.cna.com.tw.App.DataModel.NameTopicDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NewsTopicDataItem(
    @SerializedName("Name") val name: String,
    @SerializedName("Value") val value: Value
)
