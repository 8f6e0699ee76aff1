/*
 * Fetches the SyraTix index data, writes it as unescaped JSON through FileUtils under the
 * activity's indexFileName, and then calls setLayoutData on the activity.
 */
package app.ui.syratix

import api.ApiClient
import com.google.gson.GsonBuilder
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity
import storage.FileUtils

class SyraTixLoader(private val activity: SyraTixActivity) {

    suspend fun load() {
        try {
            val response = ApiClient.topicApi.fetchSyraTix()
            if (response.isSuccessful) {
                response.body()?.let { data ->
                    try {
                        val json = GsonBuilder().disableHtmlEscaping().create().toJson(data)

                        FileUtils.writeFile(
                            activity.applicationContext,
                            json,
                            activity.indexFileName
                        )

                        activity.setLayoutData()
                    } catch (_: Exception) {}

                    activity.binding?.swipeRefresh?.isRefreshing = false
                }
            }
        } catch (_: Exception) {
            // A failed request also stops the spinner, since there is no finally block.
            activity.binding?.swipeRefresh?.isRefreshing = false
        }
    }
}
