/*
 * Fetches followup data from the topic API and, on a successful non-empty response, stores it on a
 * FollowupSourceFragment and runs its marking, saving and list-loading steps in order; request
 * failures return silently.
 */
package app.followup.topic

import android.util.Log
import api.ApiClient

class FollowupFetchCoroutine(
        private val fragment: FollowupSourceFragment,
) {

    suspend fun run() {
        val result = try {
            ApiClient.topicApi.getFollowupData()
        } catch (e: Exception) {
            return
        }

        try {
            if (!result.isSuccessful) return
            val data = result.body() ?: return

            // Set first: markAddedTopics and saveFollowingData both read followupData with !!.
            fragment.followupData = data
            fragment.markAddedTopics()
            fragment.saveFollowingData()
            fragment.loadKeepFollowupList()
        } catch (e: Exception) {
            Log.e("FollowupFetchCoroutine", "Failed to apply followup data", e)
        }
    }
}
