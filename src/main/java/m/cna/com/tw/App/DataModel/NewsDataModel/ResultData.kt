/*
 * Pairs a section Name with its Value payload, as read from the JSON.
 */
package m.cna.com.tw.App.DataModel.NewsDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ResultData(
    @SerializedName("Name") val name: String,
    @SerializedName("Value") val value: Value
)
