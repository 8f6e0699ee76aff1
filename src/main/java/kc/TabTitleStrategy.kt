package kc

import app.topic.TopicStore
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Names the tabs of a pager, by kind: 27 (TopicCollectionActivity) gives each tab the short title
 * of its child topic in TopicStore.
 */
class TabTitleStrategy(private val kind: Int) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            else -> tab.text = TopicStore.topics[position].titleShort
        }
    }
}
