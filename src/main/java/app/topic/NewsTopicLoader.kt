package app.topic

import api.ApiClient
import com.google.gson.GsonBuilder
import java.util.Locale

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
            if (response.isSuccessful && body != null) {
                if (body.result == "Y") {
                    try {
                        val json = GsonBuilder().disableHtmlEscaping().create().toJson(body)
                        fragment.saveToFile(fileName, json)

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
            }
        } catch (_: Exception) {
        }
    }
}
