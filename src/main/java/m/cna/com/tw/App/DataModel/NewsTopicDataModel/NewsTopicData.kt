package m.cna.com.tw.App.DataModel.NewsTopicDataModel

import androidx.annotation.Keep

/**
 * Neither field has a default, so the constructor requires both.
 */
@Keep
data class NewsTopicData(val Result:String,
                         val ResultData:ResultData
)
