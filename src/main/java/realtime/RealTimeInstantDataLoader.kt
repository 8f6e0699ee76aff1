/*
 * Fetches instant data for RealTimeNewsActivity, writes it as Gson JSON to the activity's
 * instantFileName, then calls setLayoutDataInstant. An unsuccessful reply, a null body, another
 * type or a result other than Y returns early without touching the file or layout.
 */
package realtime

import com.google.gson.Gson
import storage.FileUtils
import m.cna.com.tw.App.DataModel.InstantDataModel.InstantData
import m.cna.com.tw.App.ui.RealTimeNews.RealTimeNewsActivity
import api.ApiClient

internal class RealTimeInstantDataLoader(
    private val activity: RealTimeNewsActivity
) {
    suspend fun load() {
        try {
            val response = ApiClient.topicApi.getInstantData()
            if (!response.isSuccessful) return
            val data = response.body() ?: return
            if (data !is InstantData || data.result != "Y") return

            val gson = Gson()
            val json = gson.toJson(data)
            FileUtils.writeFile(activity.applicationContext, json, activity.instantFileName)
            activity.setLayoutDataInstant()
        } catch (e: Exception) {
            // do nothing
        }
    }
}
