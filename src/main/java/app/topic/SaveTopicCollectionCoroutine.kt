/*
 * Fetches one topic collection for ListTopicCollectionFragment, caches the response as JSON under
 * the given file name and fills the fragment's title and list. It reads and writes the fragment's
 * collectionId, binding and showTopics, so it must run after the binding exists.
 */
package app.topic

import android.content.Context
import api.ApiClient
import com.google.gson.GsonBuilder
import java.io.IOException
import java.io.OutputStreamWriter

class SaveTopicCollectionCoroutine(
    private val fragment: ListTopicCollectionFragment,
    private val fileName: String
) {
    suspend fun save() {
        try {
            val param = HashMap<String, String>().apply {
                // Kotlin's toString on a null String? gives "null", so a missing id is still sent.
                put("value.tNo", fragment.collectionId.toString())
            }
            val response = ApiClient.topicApi.fetchCollection(param)

            if (response.isSuccessful) {
                val topics = response.body()
                if (topics != null) {
                    // Nothing changes unless the request succeeds, the body is non-null and
                    // getResult() is "Y".
                    if (topics.getResult() == "Y") {
                        val gson = GsonBuilder().disableHtmlEscaping().create()
                        val topicsJson = gson.toJson(topics)
                        fragment.binding.textParentTitle.text =
                            topics.getResultData().getTopic().getTitle() + "\n共有" + topics.getResultData().getTopic().getChildTNos().size + "則子議題，請選擇您要追蹤的議題"

                        topics.getResultData().getTopic().getTitleShort()

                        try {
                            // MODE_PRIVATE replaces any existing file in filesDir, the directory
                            // the fragment reads from.
                            val sweets = fragment
                                .requireActivity()
                                .openFileOutput(fileName, Context.MODE_PRIVATE)
                            OutputStreamWriter(sweets).use { osw ->
                                osw.write(topicsJson)
                            }
                        } catch (e: IOException) {

                        }
                        fragment.showTopics(topics.getResultData().getTopics() as ArrayList<*>)
                    }
                }
            }
        } catch (e: Exception) {

        }
    }
}
