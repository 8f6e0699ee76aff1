/*
 * Pairs a topic collection name with an added-item count defaulting to zero.
 */
package m.cna.com.tw.App.DataModel.TopicCollectionTrace

import androidx.annotation.Keep

@Keep
data class TopicCollectionTraceItems(
    var topicCollectionName: String = "",
    var addItemCounts: Int = 0
)
