/*
 * Top-level Gson wrapper for a topic response, pairing a Result string with the ResultData
 * payload.
 */
package m.cna.com.tw.App.DataModel.NewsTopicDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NewsTopicData(@SerializedName("Result") val result:String,
                         @SerializedName("ResultData") val resultData:ResultData
)
