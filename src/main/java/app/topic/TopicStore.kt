package app.topic

import m.cna.com.tw.App.DataModel.CollectionDataModel.TopicX

/** The child topics of the collection that TopicCollectionActivity shows, one tab each. */
object TopicStore {
    @JvmField
    val topics = ArrayList<TopicX>()
}
