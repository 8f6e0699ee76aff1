/*
 * Gson type token describing a single NewsTopicData object for JSON conversion.
 */
package m.cna.com.tw.App.ui.FollowupTopic.ui

import com.google.gson.reflect.TypeToken

import m.cna.com.tw.App.DataModel.NewsTopicDataModel.NewsTopicData

class FollowupTopicChildDataType : TypeToken<NewsTopicData>()
