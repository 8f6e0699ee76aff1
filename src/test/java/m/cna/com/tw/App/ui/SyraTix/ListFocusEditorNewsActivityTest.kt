/*
 * Opens the editor's picks list from the home screen's section title and checks its title and its
 * four rows. It then checks that a tapped row opens the article carrying that row's headline. The
 * home start waits for the picks adapter, so the tap comes after that section has loaded.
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
class ListFocusEditorNewsActivityTest {
    @get:Rule val host = HostRule()

    @Test
    fun listsTheEditorsPicksAndOpensOne() {
        val home = host.start(SyraTixActivity::class.java) { it.binding!!.rvEditorsPicks.adapter != null }
        host.tap(home.binding!!.txtEditorsPicks)
        // The list is started from the intent the home screen sent, so it receives the same extras
        // as in the real flow.
        val list = host.start(ListFocusEditorNewsActivity::class.java, host.nextStarted()!!) { it.binding!!.recyclerView.adapter != null }
        val binding = list.binding!!
        assertEquals("編輯精選", binding.txtRealTimeToolbar.text)
        assertEquals(4, binding.recyclerView.adapter!!.itemCount)

        host.tapText(binding.recyclerView, "各國代表齊聚氣候峰會")
        val article = host.nextStarted()!!
        assertEquals(ArticleActivity::class.java.name, article.component!!.className)
        assertEquals("各國代表齊聚氣候峰會", article.getStringExtra("EXTRA_ACTNEWSDETAIL_HEADLINE"))
    }
}
