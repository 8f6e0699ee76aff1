/*
 * Describes the topic that heads an item list, parsed by Gson, with its images, follow flag,
 * parent and child topic numbers.
 */
package m.cna.com.tw.App.DataModel.NewsTopicDataModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * isAdded and IsCollection match JSON keys spelled exactly like the property. isAdded is a var
 * that starts as false, so it can be set after parsing.
 */
@Keep
data class Topic(@SerializedName("Abstract") val abstract:String,
                 @SerializedName("ImageL") val imageL:String,
                 @SerializedName("ImageM") val imageM:String,
                 @SerializedName("Layout") val layout:String,
                 @SerializedName("TNo") val tNo:String,
                 @SerializedName("Title") val title:String,
                 @SerializedName("CanFollow") val canFollow:String,
                 var isAdded:Boolean = false,
                 @SerializedName("TitleShort") val titleShort:String =  "",
                 @SerializedName("Parent") val parent:String = "",
                 @SerializedName("ChildTNos") val childTNos:List<String>,
                 val IsCollection:String
)
