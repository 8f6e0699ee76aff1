package settings

import android.view.View
import api.ApiClient
import m.cna.com.tw.App.ui.MenuSetting.ui.ConfigRealTimeNewsTabActivity

/**
 * Fetches the real-time categories for the category editor when it has no kept list yet. They are
 * saved, every one shown, and listed for editing; a failed fetch leaves the editor empty.
 */
internal class NewsCategoryFetcher(private val activity: ConfigRealTimeNewsTabActivity) {
    suspend fun load() {
        try {
            val response = ApiClient.topicApi.getCategory()
            val data = response.body() ?: return
            if (!response.isSuccessful || data.result != "Y") return
            ConfigRealTimeNewsTabActivity.saveNewsCategories(activity, data)
            activity.binding!!.txtDragDrop.visibility = View.VISIBLE
            activity.setupRecyclerView(data.resultData.items)
        } catch (e: Exception) {
            // do nothing
        }
    }
}
