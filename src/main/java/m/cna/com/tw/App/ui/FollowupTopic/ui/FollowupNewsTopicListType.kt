/*
 * Gson type token that captures the generic type ArrayList<Topic> for JSON conversion.
 */
package m.cna.com.tw.App.ui.FollowupTopic.ui

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic

class FollowupNewsTopicListType: TypeToken<ArrayList<Topic>>()
