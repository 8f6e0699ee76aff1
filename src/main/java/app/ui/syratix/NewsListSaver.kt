/*
 * Refreshes the focus-editor news list by requesting the list for the activity's category. On a
 * successful response whose result is "Y", it stores the body as JSON in the files directory under
 * jsonFileName, then calls loadNewsFromFile to rebuild from that file. Any other result leaves the
 * file untouched, and finally stops the swipe-refresh spinner.
 */
package app.ui.syratix

import api.ApiClient
import com.google.gson.GsonBuilder
import java.io.File
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import m.cna.com.tw.App.ui.SyraTix.ListFocusEditorNewsActivity

class NewsListSaver(private val activity: ListFocusEditorNewsActivity) {

    suspend fun save() {
        try {
            val params = HashMap<String, String>().apply {
                put("value.category", activity.category.value)
            }

            val response = ApiClient.topicApi.fetchNewsList(params)

            if (response.isSuccessful) {
                response.body()?.let { data ->
                    if (data.result == "Y") {
                        try {
                            val fileName = activity.jsonFileName
                            // Write errors are caught here rather than by the outer try, so
                            // loadNewsFromFile is still attempted with the previous file contents.
                            try {
                                val file =
                                    File(
                                        activity.applicationContext.filesDir.absolutePath,
                                        fileName
                                    )
                                val jsonString = GsonBuilder().disableHtmlEscaping().create().toJson(data)
                                file.writeText(jsonString)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            ListFocusEditorNewsActivity.loadNewsFromFile(
                                activity,
                                activity.jsonFileName
                            )
                        } catch (_: Exception) {}
                    }

                    activity.binding?.swipeRefresh?.isRefreshing = false
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so the coroutine can cancel; only other exceptions are printed and
            // swallowed.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            activity.binding?.swipeRefresh?.isRefreshing = false
        }
    }
}
