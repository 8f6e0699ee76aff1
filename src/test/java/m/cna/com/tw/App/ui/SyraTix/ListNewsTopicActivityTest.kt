/*
 * Opens the news-topic list from the home screen and checks its three rows. A topic row must open
 * ListTopicActivity and a collection row must open TopicCollectionActivity, each with its own
 * number. The test also binds one spare view holder to two positions in turn, to check the top
 * padding it ends with.
 */
package m.cna.com.tw.App.ui.SyraTix

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import m.cna.com.tw.App.HostRule
import m.cna.com.tw.App.R
import m.cna.com.tw.App.ui.TopicCollection.TopicCollectionActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListNewsTopicActivityTest {
    @get:Rule val host = HostRule()

    @Test
    fun listsTheNewsTopicsAndOpensATopicOrACollection() {
        val home = host.start(SyraTixActivity::class.java) { it.binding!!.rvNewsTopic.adapter != null }
        host.tap(home.binding!!.txtNewsTopic)
        val list = host.start(ListNewsTopicActivity::class.java, host.nextStarted()!!) { host.shown(it.window.decorView, "年度焦點專題") != null }
        val rows = list.requireViewById<RecyclerView>(R.id.listNewsTopicRV)
        assertEquals(3, rows.adapter!!.itemCount)
        // A row scrolled out from the first place and reused further down loses the first row's insets.
        @Suppress("UNCHECKED_CAST") val adapter = rows.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A new holder of row 0's view type, bound first to position 0 and then to position 1,
        // stands in for a recycled row.
        val reused = adapter.createViewHolder(rows, adapter.getItemViewType(0))
        adapter.bindViewHolder(reused, 0)
        adapter.bindViewHolder(reused, 1)
        // Row 1's laid-out holder is the reference: the reused holder must match its top padding,
        // not row 0's.
        val shown = rows.findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.linearLayoutPadding)
        assertEquals(shown.paddingTop, reused.itemView.requireViewById<View>(R.id.linearLayoutPadding).paddingTop)

        host.tapText(list.window.decorView, "能源轉型全紀錄")
        val topic = host.nextStarted()!!
        assertEquals(ListTopicActivity::class.java.name, topic.component!!.className)
        assertEquals("1001", topic.getStringExtra("EXTRA_Tno"))

        // 年度焦點專題 is a collection, so it opens the collection screen with the number 2001.
        host.tapText(list.window.decorView, "年度焦點專題")
        val collection = host.nextStarted()!!
        assertEquals(TopicCollectionActivity::class.java.name, collection.component!!.className)
        assertEquals("2001", collection.getStringExtra("EXTRA_Tno"))
    }
}
