/*
 * Drives the home screen under Robolectric against the host's news server. It covers the sections,
 * a headline tap, following a topic with undo, the side drawer, pull to refresh, back handling,
 * the two native ad containers, and failed or empty index answers. startHome waits until the
 * headlines list has rows, which most of the tests need before they look at the screen. drawFrames
 * and pull stand in for what a device does by itself: running animation frames and finishing a
 * pull gesture. Tests that change ApiClient.BASE_URL_PROPERTY do so before each start.
 */
package m.cna.com.tw.App.ui.SyraTix

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.ApiClient
import app.ui.syratix.SyraTixMenuAdListener
import com.google.android.gms.ads.nativead.NativeAd
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit
import m.cna.com.tw.App.HostRule
import m.cna.com.tw.App.R
import m.cna.com.tw.App.ui.Article.ArticleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // a tall screen, so that the rows of every section are laid out
class SyraTixActivityTest {
    @get:Rule val host = HostRule()

    private fun startHome() = host.start(SyraTixActivity::class.java) { it.binding!!.rvHeadlines.childCount > 0 }

    /** Draws view's frames for a second, as the screen does: the drawer slides as it draws. */
    private fun drawFrames(view: View) {
        // A 1x1 bitmap is enough, because only the draw calls matter here, not the pixels.
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // Twenty steps of 50 ms advance the main looper by one second of clock time, with a draw
        // after each step.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS); view.draw(canvas) }
    }

    /**
     * Reads the private mListener field by reflection and calls its onRefresh, which is the call a
     * finished pull makes. This ties the test to that field's name inside SwipeRefreshLayout.
     */
    private fun pull(swipe: SwipeRefreshLayout) =
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * Takes each laid-out row's title text in child order; a row without a view whose id is title
     * makes requireViewById throw.
     */
    private fun rowTexts(list: ViewGroup) = (0 until list.childCount).map { (list.getChildAt(it).requireViewById<TextView>(R.id.title)).text.toString() }

    @Test
    fun showsTheSectionsOfTheNewsServersIndex() {
        val binding = startHome().binding!!

        assertEquals("立法院三讀通過能源轉型條例", binding.txtInstant.text)
        assertEquals("重點新聞", binding.txtHeadlines.text)
        assertEquals(listOf("立法院三讀通過能源轉型條例", "國際太空站完成新模組對接", "國產無人機完成首次試飛", "國家劇院推出新年音樂會"), rowTexts(binding.rvHeadlines))
        assertEquals(4, binding.rvEditorsPicks.adapter!!.itemCount)
        assertEquals(3, binding.rvFollowTopic.adapter!!.itemCount)
        assertEquals(3, binding.rvNameTopic.adapter!!.itemCount)
        assertEquals("新聞全球", binding.txtNewsWorld.text)
        assertEquals(1, binding.rvLiveVideo.adapter!!.itemCount)
    }

    @Test
    fun aTapOnAHeadlineOpensItsArticle() {
        val binding = startHome().binding!!

        host.tapText(binding.rvHeadlines, "國際太空站完成新模組對接")

        val intent = host.nextStarted()!!
        assertEquals(ArticleActivity::class.java.name, intent.component!!.className)
        assertEquals("國際太空站完成新模組對接", intent.getStringExtra("EXTRA_ACTNEWSDETAIL_HEADLINE"))
        assertEquals("https://www.kestrel-news.example/news/aopl/202501010004.aspx", intent.getStringExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL"))
    }

    @Test
    fun aTopicChipFollowsAndUnfollowsWithUndo() {
        val home = startHome()
        // A lambda, so each call looks up the chip in the current first row after the list
        // rebinds.
        val chip = { home.binding!!.rvFollowTopic.getChildAt(0).requireViewById<View>(R.id.btnHomeFollowup) }
        // True only if the follow file exists and contains the quoted topic number 1001.
        val followed = { host.file("Data_followup.json").takeIf { it.exists() }?.readText()?.contains("\"1001\"") == true }

        host.tap(chip())
        assertTrue(followed())
        assertNotNull(host.shown(home.window.decorView, "能源轉型全紀錄已加入追蹤"))

        host.tap(chip())
        assertFalse(followed())
        // The undo action on the unfollow message puts the topic back in the file.
        host.tap(host.idleUntil { host.shown(home.window.decorView, "復原") }!!)
        assertTrue(followed())
    }

    @Test
    fun theDrawerListsTheNewsServersMenus() {
        val home = startHome()
        val binding = home.binding!!

        host.tap(binding.imgMenu)
        // The drawer only counts as open after frames have run its slide.
        drawFrames(home.window.decorView)
        assertTrue(binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        // Eight rows come from the server's menus; tapping one sends a view intent for that
        // category's list url.
        assertEquals(8, binding.sideMenu.childCount)
        host.tapText(binding.sideMenu, "科技")

        val intent = host.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.kestrel-news.example/list/ait.aspx", intent.dataString)
    }

    @Test
    fun pullToRefreshLoadsTheIndexAgain() {
        host.file("Data_Index.json").writeText("""{"Result":"Y","ResultData":[]}""") // fresh, so the start loads nothing
        val home = host.start(SyraTixActivity::class.java)
        val binding = home.binding!!
        // There is no adapter yet, because the fresh empty cache gave the start no sections to
        // show.
        assertNull(binding.rvHeadlines.adapter)

        // A pull ends in the layout's refresh listener once its spinner has moved into place;
        // Robolectric draws no frames to move it, so the test calls the listener as the pull's end does.
        val swipe = binding.swipeRefresh
        pull(swipe)
        // The listener starts the spinner, and it runs until the reload ends.
        assertTrue(swipe.isRefreshing)

        assertNotNull(host.idleUntil { binding.rvHeadlines.adapter })
        assertEquals(4, binding.rvHeadlines.adapter!!.itemCount)
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun backTwiceLeaves() {
        val home = startHome()

        home.onBackPressedDispatcher.onBackPressed()
        assertNotNull(host.idleUntil { host.shown(home.window.decorView, "再按一次返回鍵退出") })
        assertFalse(home.isFinishing)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }

    /**
     * A NativeAd subclass that records destroy and returns a fixed headline, so the listeners can
     * be fed ads without the ads service.
     */
    private class Ad(private val title: String) : NativeAd() {
        var destroyed = false
        override fun destroy() { destroyed = true }
        override fun getHeadline() = title
    }

    /** Each of the two ad containers keeps its ad: a new one destroys only the ad that its own container showed. */
    @Test
    fun eachAdContainerKeepsItsOwnAd() {
        val home = startHome()
        val first = Ad("廣告一")
        val second = Ad("廣告二")
        // Container 1 gets the first ad and container 2 gets the second.
        SyraTixMenuAdListener(home, 1).onNativeAdLoaded(first)
        SyraTixMenuAdListener(home, 2).onNativeAdLoaded(second)
        assertFalse(first.destroyed)

        // A new ad in container 1 destroys only the first ad, while the second ad stays shown in
        // its own container.
        SyraTixMenuAdListener(home, 1).onNativeAdLoaded(Ad("廣告三"))
        assertTrue(first.destroyed)
        assertFalse(second.destroyed)
        assertNotNull(host.shown(home.binding!!.secondAdContainer, "廣告二"))
    }

    /** A failed answer (404) or an empty one ({}) leaves the sections and the drawer empty, on this start, a refresh and the next start. */
    @Test
    fun failedOrEmptyIndex() {
        // A local server that answers every path with status 200 and the two-byte body {},
        // matching the length given to sendResponseHeaders.
        val empty = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        empty.createContext("/") { it.sendResponseHeaders(200, 2); it.responseBody.use { body -> body.write("{}".toByteArray()) } }
        empty.start()
        // One url fails on the host server's error path; the other answers with an empty object.
        for (url in listOf(host.news.baseUrl + "gone/", "http://127.0.0.1:${empty.address.port}/")) {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, url)
            // Two starts per url, so the second start meets whatever the first one left cached.
            repeat(2) {
                val binding = host.start(SyraTixActivity::class.java).binding!!
                pull(binding.swipeRefresh)
                // Waits until the refresh ends, and names the url if it never does.
                assertNotNull(url, host.idleUntil { true.takeIf { !binding.swipeRefresh.isRefreshing } })
                assertNull(url, binding.rvHeadlines.adapter)
                assertEquals(url, 0, binding.sideMenu.childCount)
            }
        }
        empty.stop(0)
    }
}
