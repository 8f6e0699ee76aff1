package util

import android.content.Context
import com.google.gson.Gson
import java.io.File
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic
import m.cna.com.tw.App.Utils.FollowUtilityUtiReadFollowupData1
import storage.FileUtils

/**
 * The followed topics, kept in Data_followup.json in the files dir as a list of topics in the
 * order they were followed. At most MAX_TOPICS can be followed.
 */
object FollowStore {
    /** The most topics that can be followed; the follow-up menu shows the count against it. */
    const val MAX_TOPICS = 30

    private const val FILE_NAME = "Data_followup.json"

    /** The followed topics; empty when none are stored. */
    @JvmStatic
    fun loadTopics(context: Context): ArrayList<Topic> {
        val file = File(context.filesDir, FILE_NAME)
        if (!file.exists()) return ArrayList()
        val topics: ArrayList<Topic?>? =
            Gson().fromJson(FileUtils.readFile(file), FollowUtilityUtiReadFollowupData1().type)
        return topics.orEmpty().filterNotNullTo(ArrayList())
    }

    /** The numbers (TNo) of the followed topics. */
    @JvmStatic
    fun getFollowedTopics(context: Context): ArrayList<String> = loadTopics(context).mapTo(ArrayList()) { it.tNo }

    /** Whether tNo is in followed, a list of topic numbers or of topics. */
    @JvmStatic
    fun contains(tNo: String?, followed: List<*>?): Boolean =
        followed.orEmpty().any { it == tNo || (it is Topic && it.tNo == tNo) }

    /** Follows topic; false when MAX_TOPICS are already followed. A followed topic stays as it is. */
    @JvmStatic
    fun add(context: Context, topic: Topic): Boolean {
        val topics = loadTopics(context)
        if (contains(topic.tNo, topics)) return true
        if (topics.size >= MAX_TOPICS) return false
        topics.add(topic)
        save(context, topics)
        return true
    }

    /** Unfollows the topic with topic's number; false when it was not followed. */
    @JvmStatic
    fun remove(context: Context, topic: Topic): Boolean {
        val topics = loadTopics(context)
        if (!topics.removeAll { it.tNo == topic.tNo }) return false
        save(context, topics)
        return true
    }

    /** Unfollows topic when it is followed, else follows it; true when it is followed afterwards. */
    @JvmStatic
    fun toggleTopic(context: Context, topic: Topic): Boolean =
        if (remove(context, topic)) false else add(context, topic)

    private fun save(context: Context, topics: ArrayList<Topic>) =
        FileUtils.writeFile(context, Gson().toJson(topics), FILE_NAME)
}
