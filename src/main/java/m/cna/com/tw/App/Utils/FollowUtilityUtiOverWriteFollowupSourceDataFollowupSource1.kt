/*
 * Captures List<FollowupDataModel.Following?>? as a Gson TypeToken, so the element type survives
 * erasure.
 */
package m.cna.com.tw.App.Utils

import com.google.gson.reflect.TypeToken
import m.cna.com.tw.App.DataModel.FollowupDataModel.Following

class FollowUtilityUtiOverWriteFollowupSourceDataFollowupSource1 : TypeToken<List<Following?>?>()
