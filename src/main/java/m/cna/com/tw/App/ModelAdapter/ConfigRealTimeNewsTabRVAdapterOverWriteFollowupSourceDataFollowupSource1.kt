/*
 * Captures List<NewsCategoryDataModel.Item?>? as a Gson TypeToken, keeping the generic type at
 * runtime.
 */
package m.cna.com.tw.App.ModelAdapter

import com.google.gson.reflect.TypeToken
import m.cna.com.tw.App.DataModel.NewsCategoryDataModel.Item

class ConfigRealTimeNewsTabRVAdapterOverWriteFollowupSourceDataFollowupSource1 : TypeToken<List<Item?>?>()
