package m.cna.com.tw.App.DataModel.NewsTopicDataModel

import androidx.annotation.Keep

/**
 * isAdded is a Boolean defaulting to false, unlike the String flags CanFollow and IsCollection.
 */
@Keep
data class Topic(val Abstract:String,
                 val ImageL:String,
                 val ImageM:String,
                 val Layout:String,
                 val TNo:String,
                 val Title:String,
                 val CanFollow:String,
                 var isAdded:Boolean = false,
                 val TitleShort:String =  "",
                 val Parent:String = "",
                 val ChildTNos:List<String>,
                 val IsCollection:String
)
