/*
 * Gson type token that captures the generic type List<Topic> for JSON conversion.
 */
package m.cna.com.tw.App.ui.FollowupTopic.ui

import com.google.gson.reflect.TypeToken

import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic

class FollowupSourceTopicListType: TypeToken<List<Topic>>()
