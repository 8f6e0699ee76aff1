/*
 * Fetches the news category list for RealTimeNewsActivity. A successful reply whose body is
 * CategoryData with result Y is saved through the activity's saveCategoryData and then laid out
 * with setLayoutData. Cancellation is rethrown, and other failures are only logged as warnings.
 */
package realtime

import m.cna.com.tw.App.DataModel.NewsCategoryDataModel.CategoryData
import m.cna.com.tw.App.ui.RealTimeNews.RealTimeNewsActivity
import api.ApiClient
import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

internal class RealTimeCategoryLoader(
    private val activity: RealTimeNewsActivity
) {
    suspend fun load() {
        try {
            val response = ApiClient.topicApi.getCategory()
            if (response.isSuccessful) {
                response.body()?.let {
                    if (it is CategoryData && it.result == "Y") {
                        RealTimeNewsActivity.saveCategoryData(activity, it)
                        activity.setLayoutData()
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("RealTimeCategoryLoader", "Loading categories failed", e)
        }
    }
}
