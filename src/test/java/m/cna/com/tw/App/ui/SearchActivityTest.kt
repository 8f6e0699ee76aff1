/*
 * Checks SearchActivity as it is opened from the home screen's search icon. A query with a match
 * lists that match and a tap opens the article. A query with no match shows the empty message. A
 * failed search still hides the progress view. Queries are submitted through the toolbar's
 * SearchView, so the activity is started with the intent the home screen sent and the start waits
 * until that menu item exists.
 */
package m.cna.com.tw.App.ui

import android.view.View
import androidx.appcompat.widget.SearchView
import api.ApiClient
import java.net.ServerSocket
import m.cna.com.tw.App.HostRule
import m.cna.com.tw.App.R
import m.cna.com.tw.App.ui.Article.ArticleActivity
import m.cna.com.tw.App.ui.SyraTix.SyraTixActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule val host = HostRule()

    @Test
    fun listsTheMatchesOfAWordOrSaysThereAreNone() {
        val home = host.start(SyraTixActivity::class.java)
        host.tap(home.binding!!.imgSearch)
        val search = host.start(SearchActivity::class.java, host.nextStarted()!!) { it.newsBinding!!.toolbar.menu.findItem(R.id.action_search) != null }
        val field = search.newsBinding!!.toolbar.menu.findItem(R.id.action_search).actionView as SearchView

        // Passing true submits the query, which runs the search as pressing enter would.
        field.setQuery("太空", true)
        val results = search.newsBinding!!.resultsView
        assertNotNull(host.idleUntil { results.adapter })
        assertEquals(1, results.adapter!!.itemCount)
        host.tapText(results, "國際太空站完成新模組對接")
        assertEquals(ArticleActivity::class.java.name, host.nextStarted()!!.component!!.className)

        field.setQuery("颱風", true)
        assertNotNull(host.idleUntil { host.shown(search.window.decorView, "尚無搜尋結果") })

        // A search that fails, on an error status or with no connection, still ends the loading.
        val closedPort = ServerSocket(0).use { it.localPort }
        // The first url fails with an error status from the test server, and the second fails
        // because nothing accepts the connection.
        for (url in listOf(host.news.baseUrl + "gone/", "http://127.0.0.1:$closedPort/")) {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, url)
            field.setQuery("太空", true)
            // The url is the assertion message, so a wait that times out names the case that hung.
            assertNotNull(url, host.idleUntil { true.takeIf { search.newsBinding!!.progressView.visibility == View.GONE } })
        }
    }
}
