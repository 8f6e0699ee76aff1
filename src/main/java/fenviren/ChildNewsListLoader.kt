/*
 * Fetches one news category's list for a RealTimeNewsChildFragment, stores it as a JSON file and
 * hands display back to the fragment. The category comes from the fragment's NewsCategory
 * argument, and on a good reply the Gson-serialized body is written to the app-private file, after
 * which the fragment's loadCachedList reads and shows it. Failures end the refresh spinner, hide
 * the progress bar and show a toast, and cancellation is passed on.
 */
package fenviren

import android.content.Context.MODE_PRIVATE
import android.view.View
import android.widget.Toast
import com.google.gson.GsonBuilder
import m.cna.com.tw.App.DataModel.NewsListDataModel.NewsListData
import api.ApiClient
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.HashMap
import kotlin.coroutines.cancellation.CancellationException

internal class ChildNewsListLoader(
    private val fragment: RealTimeNewsChildFragment,
    private val fileName: String
) {

    /**
     * Must run while the fragment's view exists, since every branch touches its binding.
     */
    suspend fun load() {
        try {
            val queries = HashMap<String, String?>().apply {
                put("value.category", fragment.requireArguments().getString("NewsCategory"))
            }

            // A successful response with a null body falls through to the error toast below.
            val response = ApiClient.topicApi.fetchNewsList(queries)
            if (response.isSuccessful) {
                response.body()?.let {
                    if (it is NewsListData && it.result == "Y") {
                        try {
                            val gson = GsonBuilder().disableHtmlEscaping().create()
                            val jsonString: String = gson.toJson(it)
                            try {
                                val fos: FileOutputStream =
                                    fragment.requireActivity().openFileOutput(fileName, MODE_PRIVATE)
                                val outputStreamWriter = OutputStreamWriter(fos)
                                // use closes the writer, and with it the file stream, even when
                                // write throws.
                                outputStreamWriter.use { it.write(jsonString) }
                            } catch (_: IOException) {
                            }
                            // Called even when the write failed, so an older cached file is shown
                            // if one exists.
                            fragment.loadCachedList(fileName)
                        } catch (e: Exception) {
                        }
                    }
                    // Any non-null body stops the spinner without a toast, even when the result
                    // flag is not Y; the progress bar is hidden only by loadCachedList.
                    fragment.binding.swipeLayout.isRefreshing = false
                    return
                }
            }
            fragment.binding.swipeLayout.isRefreshing = false
            fragment.binding.progressBar.visibility = View.INVISIBLE
            Toast.makeText(fragment.requireContext(), "暫時無法取得資料連線!", Toast.LENGTH_SHORT).show()
        } catch (e: CancellationException) {
            // Rethrown so cancelling the job in onDestroyView stops the coroutine instead of
            // reaching the toast branch with a destroyed view.
            throw e
        } catch (e: Exception) {
            fragment.binding.swipeLayout.isRefreshing = false
            fragment.binding.progressBar.visibility = View.INVISIBLE
            Toast.makeText(fragment.requireContext(), "連線逾時,請稍後再試!", Toast.LENGTH_SHORT).show()
        }
    }
}
