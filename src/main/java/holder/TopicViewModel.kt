package holder

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import com.google.gson.Gson
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic
import m.cna.com.tw.App.DataModel.NewsTopicDataModel.NewsTopicData
import storage.FileUtils
import util.FollowStore

/**
 * The topic list screens' data: it fetches a section's topics or one topic's news through the news
 * API into the screen's cache file, and follows or unfollows a topic. A failed or empty answer
 * leaves the file as it was.
 */
class TopicViewModel(application: Application) : AndroidViewModel(application) {
    /** The number of the topic last followed or unfollowed through followTopic. */
    val lastAddTopicData = MutableLiveData<String>()

    /** Fetches the topics of the section rootName (such as "newstopic") into fileName. */
    suspend fun loadNewsTopics(rootName: String, fileName: String) {
        try {
            val response = ApiClient.topicApi.fetchNewsList(mapOf("value.category" to rootName))
            val body = response.body()
            if (response.isSuccessful && body != null && body.result == "Y") {
                FileUtils.writeFile(getApplication(), Gson().toJson(body), fileName)
            }
        } catch (_: Exception) {
        }
    }

    /** Fetches topic tNo with its news into fileName. */
    suspend fun loadNewsTopic(context: Context, tNo: String, fileName: String) {
        try {
            val response = ApiClient.topicApi.getNewsTopic(mapOf("value.tNo" to tNo))
            val body = response.body()
            if (response.isSuccessful && body != null && body.result == "Y") {
                FileUtils.writeFile(context, Gson().toJson(body), fileName)
            }
        } catch (_: Exception) {
        }
    }

    /** Follows the topic of data, or unfollows it when it is followed. */
    fun followTopic(data: NewsTopicData) {
        val topic = data.resultData.topic
        FollowStore.toggleTopic(getApplication(), Topic(topic.tNo, topic.title))
        lastAddTopicData.value = topic.tNo
    }
}
