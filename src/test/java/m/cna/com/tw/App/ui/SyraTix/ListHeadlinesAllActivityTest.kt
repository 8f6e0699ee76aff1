/*
 * Opens the full headlines list from the home screen's headlines title and checks its title and
 * its four rows. It then checks that a tapped row opens the article carrying that row's headline.
 * Starting from the intent the home screen sent keeps the extras of the real flow.
 */
package m.cna.com.tw.App.ui.SyraTix

import m.cna.com.tw.App.HostRule
import m.cna.com.tw.App.ui.Article.ArticleActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListHeadlinesAllActivityTest {
    @get:Rule val host = HostRule()

    @Test
    fun listsAllTheHeadlinesAndOpensOne() {
        val home = host.start(SyraTixActivity::class.java) { it.binding!!.rvHeadlines.adapter != null }
        host.tap(home.binding!!.txtHeadlines)
        val list = host.start(ListHeadlinesAllActivity::class.java, host.nextStarted()!!) { it.binding!!.recyclerView.adapter != null }
        val binding = list.binding!!
        assertEquals("重點新聞", binding.txtRealTimeToolbar.text)
        assertEquals(4, binding.recyclerView.adapter!!.itemCount)

        // The tapped headline is the second of the home rows, so the extra is shown to match the
        // row that was tapped rather than the first one.
        host.tapText(binding.recyclerView, "國際太空站完成新模組對接")
        val article = host.nextStarted()!!
        assertEquals(ArticleActivity::class.java.name, article.component!!.className)
        assertEquals("國際太空站完成新模組對接", article.getStringExtra("EXTRA_ACTNEWSDETAIL_HEADLINE"))
    }
}
