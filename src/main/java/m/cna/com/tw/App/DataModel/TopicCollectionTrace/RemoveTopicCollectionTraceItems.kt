/*
 * Pairs a topic collection name with a flag for removing its trace.
 */
package m.cna.com.tw.App.DataModel.TopicCollectionTrace

import androidx.annotation.Keep

@Keep
data class RemoveTopicCollectionTraceItems(
    var topicCollectionName: String = "",
    var isRemoveTraceTopic: Boolean = false
)
