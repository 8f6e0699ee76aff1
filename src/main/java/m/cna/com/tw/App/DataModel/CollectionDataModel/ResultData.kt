/*
 * Wraps a category's text fields with one Topic and a list of TopicX, exposed only through getters
 * that return the stored values as they are.
 */
package m.cna.com.tw.App.DataModel.CollectionDataModel

import androidx.annotation.Keep

@Keep
data class ResultData (private val Category: String,
                       private val CategoryIntro: String,
                       private val CategoryName: String,
                       private val CreateTime: String,
                       private val Topic: Topic,
                       private val Topics: List<TopicX>) {
    fun getCategory(): String {
        return Category
    }

    fun getCategoryIntro(): String {
        return CategoryIntro
    }

    fun getCategoryName(): String {
        return CategoryName
    }

    fun getCreateTime(): String {
        return CreateTime
    }

    fun getTopic(): Topic {
        return Topic
    }

    /**
     * The list is handed out directly, not copied, so callers share the same list instance.
     */
    fun getTopics(): List<TopicX> {
        return Topics
    }
}
