/*
 * Tests the follow-topic editor, whose followed topics live as a Gson JSON array in
 * Data_followup.json and are read back through FollowStore. A test may seed that file with follow
 * before starting FollowupMenuActivity. It then uses rows to wait for the RecyclerViews to bind,
 * since the lists fill in after the activity starts. Tab 1 shows source cards, each holding a
 * nested topic list, and tab 0 shows the followed topics. txtFollowupCount reports the followed
 * count over the limit of 30.
 */
package m.cna.com.tw.App.ui.FollowupTopic

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import java.time.Duration
import m.cna.com.tw.App.DataModel.FollowupDataModel.Topic
import m.cna.com.tw.App.HostRule
import m.cna.com.tw.App.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.FollowStore

@RunWith(RobolectricTestRunner::class)
class FollowupMenuActivityTest {
    @get:Rule val host = HostRule()

    /**
     * Must run before the activity starts, so the screen reads the seeded topics.
     */
    private fun follow(vararg topics: Topic) = host.file("Data_followup.json").writeText(Gson().toJson(topics))

    /**
     * Returns topic numbers in saved order, which lets the drag test see the reordering.
     */
    private fun followed() = FollowStore.loadTopics(host.app).map { it.tNo }

    private fun FollowupMenuActivity.list(id: Int) = findViewById<RecyclerView>(id)

    private val FollowupMenuActivity.tabs get() = findViewById<TabLayout>(R.id.tabsFollowupMenu)!!

    private val FollowupMenuActivity.count get() = findViewById<TextView>(R.id.txtFollowupCount)?.text?.toString()

    /** The row views of [list], once it has [count] of them. */
    private fun rows(list: () -> RecyclerView?, count: Int) =
        host.idleUntil { list()?.takeIf { it.childCount >= count } }!!.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    private fun title(row: View) = row.findViewById<TextView>(R.id.txtFollowupSourceTopic)!!.text.toString()

    @Test
    fun followsATopicFromTheSourceList() {
        val menu = host.start(FollowupMenuActivity::class.java)
        // The editor opens on tab 1, the source list, which here has two cards.
        assertEquals(1, menu.tabs.selectedTabPosition)
        val cards = rows({ menu.list(R.id.RVFollowupSource) }, 2)
        assertEquals(2, cards.size)

        // The first card's own RecyclerView holds topic rows; its first row is 能源轉型全紀錄, topic
        // 1001.
        val energy = rows({ cards[0].findViewById<RecyclerView>(R.id.followupRV) }, 2)[0]
        assertEquals("能源轉型全紀錄", title(energy))
        host.tap(energy.findViewById<View>(R.id.imgAddTopic)!!)
        assertEquals(listOf("1001"), followed())

        menu.tabs.getTabAt(0)!!.select()
        assertEquals(listOf("能源轉型全紀錄"), rows({ menu.list(R.id.followupNewsRV) }, 1).map(::title))
        // One followed topic gives (1/30).
        assertEquals("我的追蹤 (1/30)", menu.count)
    }

    @Test
    fun unfollowsWithUndo() {
        follow(Topic("1001", "能源轉型全紀錄"), Topic("1003", "太空探索新時代"))
        val menu = host.start(FollowupMenuActivity::class.java)

        // Tapping the icon on a followed row unfollows it at once, dropping 1001 and leaving 1003.
        host.tap(rows({ menu.list(R.id.followupNewsRV) }, 2)[0].findViewById<View>(R.id.imgAddTopic)!!)
        assertEquals(listOf("1003"), followed())
        assertEquals("我的追蹤 (1/30)", menu.count)

        val undo = menu.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!
        assertEquals("復原", undo.text.toString())
        // The snackbar's 復原 action brings 1001 back; the topics are compared as a set because the
        // restored position is not checked.
        host.tap(undo)
        assertEquals(setOf("1001", "1003"), followed().toSet())
        assertEquals("我的追蹤 (2/30)", menu.count)
    }

    @Test
    fun dragReordersTheFollowedTopics() {
        follow(Topic("1001", "能源轉型全紀錄"), Topic("1003", "太空探索新時代"))
        val menu = host.start(FollowupMenuActivity::class.java)
        val list = host.idleUntil { menu.list(R.id.followupNewsRV) }!!
        val (first, second) = rows({ list }, 2)

        // Long press on the first row, then move it below the second and let go.
        fun touch(action: Int, y: Float) =
            list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10f, y, 0))
        touch(MotionEvent.ACTION_DOWN, first.top + 10f)
        // The long press arms the drag before any move arrives.
        first.performLongClick()
        touch(MotionEvent.ACTION_MOVE, first.top + 20f) // the list takes over the gesture
        touch(MotionEvent.ACTION_MOVE, second.bottom + 10f)
        touch(MotionEvent.ACTION_UP, second.bottom + 10f)
        // One second of main-looper time lets the drop settle and the new order be saved before it
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(listOf("1003", "1001"), followed())
    }

    /** FollowStore.MAX_TOPICS: with 30 topics followed, one more is not added. */
    @Test
    fun followsNoMoreThanThirtyTopics() {
        // Seeds exactly MAX_TOPICS topics numbered 1 to 30, none of them 1001.
        follow(*Array(FollowStore.MAX_TOPICS) { Topic("${it + 1}", "議題${it + 1}") })
        val menu = host.start(FollowupMenuActivity::class.java)
        // Waits until the count is filled in, which must read 30 of 30.
        assertEquals("我的追蹤 (30/30)", host.idleUntil { menu.count?.takeIf { it.isNotEmpty() } })

        menu.tabs.getTabAt(1)!!.select()
        val cards = rows({ menu.list(R.id.RVFollowupSource) }, 2)
        val energy = rows({ cards[0].findViewById<RecyclerView>(R.id.followupRV) }, 2)[0]
        host.tap(energy.findViewById<View>(R.id.imgAddTopic)!!)

        // At the limit the tap adds nothing, and the tapped topic stays first in the source card.
        assertEquals(30, followed().size)
        assertEquals("能源轉型全紀錄", title(rows({ cards[0].findViewById<RecyclerView>(R.id.followupRV) }, 2)[0]))
    }
}
