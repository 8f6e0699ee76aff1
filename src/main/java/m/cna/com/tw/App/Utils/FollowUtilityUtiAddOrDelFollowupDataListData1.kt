/*
 * Gson TypeToken that keeps the nullable List<Topic?>? type at runtime.
 */
package m.cna.com.tw.App.Utils

import com.google.gson.reflect.TypeToken
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic

class FollowUtilityUtiAddOrDelFollowupDataListData1 : TypeToken<List<Topic?>?>()
