/*
 * Wraps a news-list response: a Result string plus its ResultData payload.
 */
package m.cna.com.tw.App.DataModel.NewsListDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class NewsListData(
        @SerializedName("Result") var result: String,
        @SerializedName("ResultData") var resultData: ResultData
)
