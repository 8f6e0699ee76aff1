/*
 * Fetches the menus and, on a successful response with a body, stores it in the activity's
 * menuData, saves it to a file and rebuilds the drawer; any exception is silently ignored.
 */
package app.ui.syratix

import api.ApiClient
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity

class MenusLoader(private val activity: SyraTixActivity) {

    suspend fun load() {
        try {
            val response = ApiClient.topicApi.fetchMenus()
            if (response.isSuccessful) {
                response.body()?.let { data ->
                    activity.menuData = data
                    SyraTixActivity.saveMenusToFile(activity)
                    SyraTixActivity.setDrawerLayout(activity)
                }
            }
        } catch (_: Exception) {
        }
    }
}
