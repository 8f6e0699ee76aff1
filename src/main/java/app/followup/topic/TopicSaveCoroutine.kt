/*
 * Requests a news topic for the fragment's TopicNo argument, writes a successful response as JSON
 * to the given private file, then loads it back through the fragment if the topic can be followed.
 * An unsuccessful response, an empty body, a result other than Y or a topic that cannot be
 * followed each lead to resetTopic.
 */
package app.followup.topic

import android.content.Context
import com.google.gson.GsonBuilder
import api.ApiClient
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.HashMap
import kotlin.coroutines.cancellation.CancellationException

class TopicSaveCoroutine(
        private val fragment: FollowupTopicChildFragment,
        private val fileName: String,
) {

    suspend fun run() {
        val result = try {
            val params = HashMap<String, String>()
            params["value.category"] = "newstopic"
            // A missing TopicNo throws here, and the catch below stops the refresh indicator
            // without calling resetTopic.
            params["value.tNo"] = fragment.requireArguments().getString("TopicNo")!!
            ApiClient.topicApi.getNewsTopic(params)
        } catch (e: Exception) {
            // Rethrown so that cancelling the coroutine is not handled as a request failure.
            if (e is CancellationException) throw e
            // Request failures keep the followed topic, unlike the error responses below, and
            // only stop the refresh indicator.
            fragment.binding.swipeLayout.isRefreshing = false
            return
        }

        try {
            if (!result.isSuccessful) {
                FollowupTopicChildFragment.resetTopic(fragment)
                return
            }

            val data = result.body() ?: run {
                FollowupTopicChildFragment.resetTopic(fragment)
                return
            }

            if (data.result == "Y") {
                try {
                    val gson = GsonBuilder().disableHtmlEscaping().create()
                    val jsonString = gson.toJson(data)
                    try {
                        // MODE_PRIVATE replaces any previous content; a failed write is ignored
                        // and the follow check still runs.
                        val ous = fragment.requireActivity().openFileOutput(fileName, Context.MODE_PRIVATE)
                        OutputStreamWriter(ous).use { writer ->
                            writer.write(jsonString)
                        }
                    } catch (e: IOException) {
                    }

                    // Compared case-insensitively, so True or TRUE also count as followable.
                    if (data.resultData.topic.canFollow.lowercase() == "true") {
                        fragment.loadFromFile(fileName)
                    } else {
                        FollowupTopicChildFragment.resetTopic(fragment)
                    }
                } catch (e: Exception) {
                }
            } else {
                FollowupTopicChildFragment.resetTopic(fragment)
            }

            // Runs after both the Y branch and the else reset, but not after the two early returns
            // above, which leave the indicator as it is.
            fragment.binding.swipeLayout.isRefreshing = false
        } catch (e: Exception) {
        }
    }
}
