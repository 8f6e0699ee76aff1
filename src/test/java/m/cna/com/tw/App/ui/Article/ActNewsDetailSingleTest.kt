/*
 * Starts the single-article screen the way a push notification would, passing a link, headline,
 * category name and the modal flag as string extras, then checks the one ArticleFragment it hosts.
 * That fragment must hold exactly one page and put the category name in the toolbar. It must load
 * the pushed link unchanged into the page tagged webview0, keep the listen button invisible and
 * record the headline first in the reading history.
 */
package m.cna.com.tw.App.ui.Article

import android.content.Intent
import android.view.View
import android.webkit.WebView
import app.ui.article.ArticleFragment
import helper.ActOnlyHelper
import m.cna.com.tw.App.HostRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActNewsDetailSingleTest {
    @get:Rule val host = HostRule()

    @Test
    fun pushOpensItsArticleAloneWithoutListen() {
        val link = "https://www.cna.com.tw/news/aipl/5.aspx?utm_source=cna.push&utm_medium=app&utm_campaign="
        val activity = host.start(ActNewsDetailSingle::class.java, Intent()
            .putExtra("EXTRA_NOTIFICATION_LINK", link)
            .putExtra("EXTRA_NOTIFICATION_HEADLINE", "颱風警報發布")
            .putExtra("EXTRA_CATEGORY_NAME", "推播")
            .putExtra("EXTRA_ISMODAL", "false"))
        val binding = activity.supportFragmentManager.fragments.filterIsInstance<ArticleFragment>().single().binding

        assertEquals(1, binding.viewPager.adapter!!.count)
        assertEquals("推播", binding.txtRealTimeToolbar.text)
        assertEquals(link, shadowOf(binding.viewPager.findViewWithTag<WebView>("webview0")).lastLoadedUrl)
        assertEquals(View.INVISIBLE, binding.imageListen.visibility)
        assertEquals("颱風警報發布", ActOnlyHelper.getHistory(host.app).first().headline)
    }
}
