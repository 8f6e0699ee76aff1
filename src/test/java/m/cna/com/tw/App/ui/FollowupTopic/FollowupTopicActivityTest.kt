/*
 * Checks the followed-topic tabs, seeded by writing Data_followup.json before
 * FollowupTopicActivity starts. With no follows, the screen shows its empty layout, and the edit
 * button opens FollowupMenuActivity. With follows, there is one tab per topic in saved order. A
 * topic whose server answer is empty is removed from FollowStore, and its page says so. Page
 * contents are read as visible text through shown and page, which wait until the child fragment
 * has bound something.
 */
package m.cna.com.tw.App.ui.FollowupTopic

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.followup.topic.FollowupTopicChildFragment
import com.google.gson.Gson
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic
import m.cna.com.tw.App.HostRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import util.FollowStore

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen, so that every row of a list is laid out
class FollowupTopicActivityTest {
    @get:Rule val host = HostRule()

    private fun follow(vararg topics: Topic) = host.file("Data_followup.json").writeText(Gson().toJson(topics))

    /**
     * Collects the non-blank text of every visible TextView under view, depth first; a hidden
     * group hides all of its children.
     */
    private fun shown(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the list of page [index] shows, once it shows something. */
    private fun FollowupTopicActivity.page(index: Int) = host.idleUntil {
        (supportFragmentManager.findFragmentByTag("f$index") as FollowupTopicChildFragment?)?.view
            ?.let { shown(it.findViewById<View>(m.cna.com.tw.App.R.id.followUpTopicChildRV)!!) }?.takeIf { it.isNotEmpty() }
    }.orEmpty()

    @Test
    fun withoutFollowsOffersTheEditor() {
        val tab = host.start(FollowupTopicActivity::class.java)
        assertEquals(View.VISIBLE, tab.binding!!.linearLayoutNoFollowupTopic.visibility)

        host.tap(tab.binding!!.buttonEdit)
        assertEquals(FollowupMenuActivity::class.java.name, host.nextStarted()!!.component!!.className)
    }

    @Test
    fun showsATabPerFollowedTopicWithItsNews() {
        follow(Topic("1001", "能源轉型全紀錄"), Topic("1003", "太空探索新時代"))
        val tab = host.start(FollowupTopicActivity::class.java)

        val tabs = tab.binding!!.tabsFollowupTopic
        assertEquals(listOf("能源轉型全紀錄", "太空探索新時代"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The first tab's page must list the news of 能源轉型全紀錄, which includes this headline.
        assertTrue(tab.page(0).contains("各國代表齊聚氣候峰會"))
    }

    /** A topic that the server no longer has (an empty answer) is unfollowed, and its page says so. */
    @Test
    fun aTopicTheServerNoLongerHasIsUnfollowed() {
        follow(Topic("9999", "停刊專題"), Topic("1001", "能源轉型全紀錄"))
        val tab = host.start(FollowupTopicActivity::class.java)

        // Topic 9999 gets an empty answer, so its page shows only its name and it is dropped from
        // the follows, leaving 1001.
        assertEquals(listOf("停刊專題"), tab.page(0))
        assertEquals(listOf("1001"), FollowStore.getFollowedTopics(host.app))
    }
}
