package m.cna.com.tw.App.DataModel.NewsTopicDataModel

import androidx.annotation.Keep

@Keep
data class Item( val ClassName:String = "",
                 val Headline:String = "",
                 var Idx:String = "",
                 var Id:String = "",
                 val ImageM:String = "",
                 val ImageS:String = "",
                 val IsModal:String = "",
                 var IsBrowser:String = "",
                 val Layout:String = "",
                 val Timestamp:String = "",
                 val Url:String = "",
                 val Duration:String = "",
                 var TNo:String = "",
                 var IsCollection:String = "false",
                 val Audio:String = ""
)
