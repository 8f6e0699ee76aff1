package app.topic

import android.view.View
import m.cna.com.tw.App.DataModel.CollectionDataModel.TopicX
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic
import m.cna.com.tw.App.DataModel.TopicCollectionTrace.TopicCollectionTraceItems
import util.FollowStore

/**
 * The follow picker's taps, by kind: 0 and 1 (its close views) dismiss it; 2 (its add button)
 * follows the child topics ticked in its list, tells the screen how many of the collection's
 * topics were added and that the followed topics changed ("ListTopicCollectionFragment"), and
 * dismisses it.
 */
class CompletionListener(private val fragment: ListTopicCollectionFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 2) {
            val context = fragment.requireContext()
            @Suppress("UNCHECKED_CAST")
            val topics = runCatching { fragment.adapter.data as List<TopicX> }.getOrDefault(emptyList())
            val picked = topics.filter { it.uiSelected && FollowStore.add(context, Topic(it.tNo, it.title, true, it.titleShort)) }
            fragment.viewModel.addItemsLiveData.value = TopicCollectionTraceItems(fragment.secondArg.orEmpty(), picked.size)
            fragment.viewModel.postAction("ListTopicCollectionFragment")
        }
        fragment.dismiss()
    }
}
