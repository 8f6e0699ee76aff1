/*
 * Supplies TopicCollectionData to Gson as a full Type by subclassing TypeToken.
 */
package m.cna.com.tw.App.ui.TopicCollection

import com.google.gson.reflect.TypeToken
import m.cna.com.tw.App.DataModel.CollectionDataModel.TopicCollectionData

class ListTopicCollectionFragmentTypeToken : TypeToken<TopicCollectionData>()
