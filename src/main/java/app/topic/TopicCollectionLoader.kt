/*
 * Fetches a topic collection for the activity's topic number. On a Y result it writes the response
 * as JSON to the given private file, hides the follow button when the topic cannot be followed,
 * and asks the activity to load from that file. Cancellation is rethrown; other errors,
 * unsuccessful responses and non-Y results end the load without writing anything.
 */
package app.topic

import android.content.Context
import android.view.View
import api.ApiClient
import com.google.gson.GsonBuilder
import m.cna.com.tw.App.DataModel.CollectionDataModel.TopicX
import m.cna.com.tw.App.ui.TopicCollection.TopicCollectionActivity
import java.io.IOException
import java.io.OutputStreamWriter
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException

class TopicCollectionLoader(
    private val activity: TopicCollectionActivity,
    private val fileName: String
) {
    suspend fun load() {
        try {
            val queries = HashMap<String, String>()
            queries["value.tNo"] = activity.topicNoLazy.value
            val response = ApiClient.topicApi.fetchCollection(queries)
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null && body.getResult() == "Y") {
                    // HTML escaping is disabled so markup in titles is stored literally.
                    val json = GsonBuilder().disableHtmlEscaping().create().toJson(body)

                    activity.topicNo = body.getResultData().getTopic().getTitleShort()
                    // Only a case-insensitive "false" hides the button; nothing in this loader
                    // makes it visible again.
                    if (body.getResultData().getTopic().getCanFollow().lowercase(Locale.ROOT) == "false") {
                        activity.binding.addTopicCollection.visibility = View.INVISIBLE
                    }
                    try {
                        OutputStreamWriter(
                            activity.applicationContext.openFileOutput(fileName, Context.MODE_PRIVATE)
                        ).use { writer -> writer.write(json) }
                    } catch (_: IOException) {
                    }

                    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
                    val topics = body.getResultData().getTopics() as ArrayList<TopicX>
                    // Runs after the write attempt, so the activity reads the new file, or the
                    // earlier one if writing failed.
                    with(TopicCollectionActivity) { activity.loadTopicCollection(fileName) }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
        }
    }
}
