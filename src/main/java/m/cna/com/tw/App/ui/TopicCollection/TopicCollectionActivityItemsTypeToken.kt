/*
 * Lets loadTopicCollection hand TopicCollectionData to Gson as a captured Type.
 */
package m.cna.com.tw.App.ui.TopicCollection

import com.google.gson.reflect.TypeToken
import m.cna.com.tw.App.DataModel.CollectionDataModel.TopicCollectionData

class TopicCollectionActivityItemsTypeToken : TypeToken<TopicCollectionData>()
