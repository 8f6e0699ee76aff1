package app.dalrovex.handlers

import util.AnalyticsUtil
import storage.FileUtils
import android.view.View
import com.google.gson.Gson
import m.cna.com.tw.App.R
import m.cna.com.tw.App.ui.SearchActivity
import api.ApiClient

// 抽離 searchNews 的 coroutine 執行
suspend fun searchNews(activity: SearchActivity,keyword:String) {
    try {

        activity.newsBinding!!.resultsView.visibility = View.INVISIBLE
        val params: MutableMap<String?, String?> = HashMap<String?, String?>()
        params["value.keyword"] = keyword
        val response =
            ApiClient.topicApi.searchNews(params)
        if (response.isSuccessful) {
            response.body()?.let {
                // newsListData is replaced whatever the result value.
                activity.newsListData = it
                // Only result "Y" is written to Data_List_Search.json and listed; any other value
                // shows the no-results message.
                if (it.result == "Y"){
                    try {
                        val gson = Gson()
                        val jsonString = gson.toJson(activity.newsListData)
                        FileUtils.writeFile(
                            activity.applicationContext,
                            jsonString,
                            "Data_List_Search.json"
                        )
                        activity.refreshList()
                    } catch (e: Exception) {
                        // Failures while saving or refreshing are ignored
                    }
                }else {
                    AnalyticsUtil.showMessage(activity.applicationContext, "尚無搜尋結果", activity.findViewById(R.id.searchActivity))
                }

            }
        }
    } catch (e: Exception) {
        // Search failures are ignored
    } finally {
        // Runs for every outcome: both result values, a failed save or refresh, a failed status,
        // null data and a failed request.
        activity.newsBinding!!.swipeRefresh.isRefreshing = false
        activity.newsBinding!!.progressView.visibility = View.GONE
    }
}
