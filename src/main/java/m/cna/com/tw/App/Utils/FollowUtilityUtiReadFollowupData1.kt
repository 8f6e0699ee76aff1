/*
 * Gson TypeToken that keeps the nullable ArrayList<Topic?>? type at runtime.
 */
package m.cna.com.tw.App.Utils

import com.google.gson.reflect.TypeToken
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic

class FollowUtilityUtiReadFollowupData1 : TypeToken<ArrayList<Topic?>?>()
