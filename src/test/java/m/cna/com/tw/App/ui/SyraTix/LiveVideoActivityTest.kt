/*
 * Opens the live video page from the home screen's live section title and checks that its WebView
 * loads the live page url. The home start waits for the live section's adapter, so the tap comes
 * after that section has loaded.
 */
package m.cna.com.tw.App.ui.SyraTix

import android.webkit.WebView
import m.cna.com.tw.App.HostRule
import m.cna.com.tw.App.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveVideoActivityTest {
    @get:Rule val host = HostRule()

    @Test
    fun playsTheLivePageOfTheHome() {
        val home = host.start(SyraTixActivity::class.java) { it.binding!!.rvLiveVideo.adapter != null }
        host.tap(home.binding!!.txtLiveVideo)

        val live = host.start(LiveVideoActivity::class.java, host.nextStarted()!!)
        val page = live.requireViewById<WebView>(R.id.liveVideoWebView)
        // Robolectric's WebView shadow keeps the last url passed to loadUrl, so no page has to
        // render for this check.
        assertEquals("https://www.kestrel-news.example/live.aspx", shadowOf(page).lastLoadedUrl)
    }
}
