/*
 * Fetches one news topic by its topic number from the topic API inside a coroutine, saves the
 * whole response as JSON to the fragment's cache file, and then either has the fragment render
 * that file or shows its empty state. Cancellation is rethrown so the enclosing scope can stop the
 * load.
 */
package app.topic

import api.ApiClient
import com.google.gson.GsonBuilder
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

class NewsTopicLoader(
    private val fragment: TopicCollectionChildFragment,
    private val fileName: String?
) {
    suspend fun load() {
        try {
            val queries = HashMap<String, String>()
            queries["value.category"] = "newstopic"
            queries["value.tNo"] = fragment.topicNo.toString()
            val response = ApiClient.topicApi.getNewsTopic(queries)
            val body = response.body()
            // A 2xx status and a non-null body are both required; otherwise the empty state
            // replaces the list.
            if (response.isSuccessful && body != null) {
                if (body.result == "Y") {
                    try {
                        // HTML escaping is disabled so markup characters in headlines are stored
                        // literally, not as unicode escapes.
                        val json = GsonBuilder().disableHtmlEscaping().create().toJson(body)
                        fragment.saveToFile(fileName, json)

                        // A topic marked followable (compared case-insensitively), or a fragment
                        // opened as a news topic, renders the saved file.
                        if (body.resultData.topic.canFollow.lowercase(Locale.ROOT) == "true"
                            || fragment.isNewsTopic
                        ) {
                            fragment.showCachedData(fileName)
                        } else {
                            TopicCollectionChildFragment.showEmptyState(fragment)
                        }
                    } catch (_: Exception) {
                    }
                } else {
                    TopicCollectionChildFragment.showEmptyState(fragment)
                }
                fragment.binding.swipeLayout.isRefreshing = false
            } else {
                TopicCollectionChildFragment.showEmptyState(fragment)
                fragment.binding.swipeLayout.isRefreshing = false
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // A failed request keeps the cached file and only stops the refresh indicator.
            fragment.binding.swipeLayout.isRefreshing = false
        }
    }
}
