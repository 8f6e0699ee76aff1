/*
 * Opens the news-topic list under HostRule, taps the "年度焦點專題" entry and starts the collection
 * screen with the intent host.nextStarted() gives. It then checks the toolbar title and the tab
 * labels in order, switches to the second tab until its news shows, and taps follow, which must
 * write "1002" into Data_followup.json.
 */
package m.cna.com.tw.App.ui.TopicCollection

import android.content.Intent
import m.cna.com.tw.App.HostRule
import m.cna.com.tw.App.ui.SyraTix.ListNewsTopicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopicCollectionActivityTest {
    @get:Rule val host = HostRule()

    @Test
    fun showsATabPerTopicWithItsNewsAndFollowsTheShownTopic() {
        val intent = Intent().putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "newstopic").putExtra("EXTRA_ACTNEWSDETAIL_CATEGORY_NAME", "新聞專題")
        val list = host.start(ListNewsTopicActivity::class.java, intent) { host.shown(it.window.decorView, "年度焦點專題") != null }
        host.tapText(list.window.decorView, "年度焦點專題")

        val collection = host.start(TopicCollectionActivity::class.java, host.nextStarted()!!) { host.shown(it.window.decorView, "立法院三讀通過能源轉型條例") != null }
        val binding = collection.binding
        assertEquals("年度焦點專題", binding.txtTopicCollectionToolbar.text)
        val tabs = binding.tabsTopicCollection
        assertEquals(listOf("能源轉型", "選舉觀察"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        // Index 1 is "選舉觀察", the second label asserted above; the follow tap comes only after that
        // tab's news shows.
        host.tap(tabs.getTabAt(1)!!.view)
        assertNotNull(host.idleUntil { host.shown(collection.window.decorView, "歐洲多國舉行大選") })
        host.tap(binding.addTopicCollection)
        assertTrue(host.file("Data_followup.json").readText().contains("\"1002\""))
    }
}
