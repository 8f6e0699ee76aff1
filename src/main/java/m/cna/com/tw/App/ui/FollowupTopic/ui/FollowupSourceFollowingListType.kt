/*
 * Gson type token that captures the generic type List<Following> for JSON conversion.
 */
package m.cna.com.tw.App.ui.FollowupTopic.ui

import com.google.gson.reflect.TypeToken

import m.cna.com.tw.App.DataModel.FollowupDataModel.Following

class FollowupSourceFollowingListType: TypeToken<List<Following>>()
