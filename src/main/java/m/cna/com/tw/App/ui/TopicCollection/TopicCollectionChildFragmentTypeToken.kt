/*
 * Holds NewsTopicData as a TypeToken's captured type for Gson parsing.
 */
package m.cna.com.tw.App.ui.TopicCollection

import com.google.gson.reflect.TypeToken
import m.cna.com.tw.App.DataModel.NewsTopicDataModel.NewsTopicData

class TopicCollectionChildFragmentTypeToken : TypeToken<NewsTopicData>()
