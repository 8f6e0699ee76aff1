/*
 * Drives the article pager through HostRule. Each test writes the cached politics list to
 * Data_List_aipl.json, starts ArticleActivity on one article's URL and inspects the single
 * ArticleFragment and its WebView pages through Robolectric shadows. The checks cover history,
 * saving, sharing and listening for the shown article, the font-size sheet, the hourly
 * interstitial count kept in Data_preferenceSetting.json, browser-only items, the offline dialog
 * and link routing. AppConfig.textSize is process-wide, so it is reset after every test.
 */
package m.cna.com.tw.App.ui.Article

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.playaudio.PlayAudioFragment
import app.ui.article.ArticleFragment
import app.ui.nav.AdFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import config.AppConfig
import com.google.gson.Gson
import helper.ActOnlyHelper
import java.util.Date
import m.cna.com.tw.App.DataModel.PreferenceData.PreferenceSettingData
import m.cna.com.tw.App.HostRule
import m.cna.com.tw.App.R
import m.cna.com.tw.App.ui.DalroVexWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import share.ShareDialogFragment

@RunWith(RobolectricTestRunner::class)
class ArticleActivityTest {
    @get:Rule val host = HostRule()

    /**
     * A getter, so each use asks HostRule for the file again rather than once when the test class
     * is built.
     */
    private val settings get() = host.file("Data_preferenceSetting.json")

    /**
     * The font-size sheet changes the shared AppConfig.textSize; putting back "18" keeps later
     * tests from starting with another size.
     */
    @After
    fun restoreTextSize() {
        AppConfig.textSize = "18"
    }

    private fun url(n: Int) = "https://www.cna.com.tw/news/aipl/$n.aspx"

    /**
     * One list entry as JSON: item(2) has headline 頭條2, Id and Idx 2 and URL url(2). An empty
     * audio means no listen button for that page, and browser "true" marks it as a browser page.
     */
    private fun item(n: Int, audio: String = "", browser: String = "false") =
        """{"Headline":"頭條$n","Id":"$n","Idx":"$n","IsModal":"false","IsBrowser":"$browser","Layout":"T","Url":"${url(n)}","Audio":"$audio"}"""

    /** The politics list as the real-time tab caches it. */
    private fun writeList(vararg items: String) = host.file("Data_List_aipl.json").writeText(
        """{"Result":"Y","ResultData":{"Category":"aipl","CategoryIntro":"","CategoryName":"政治","CreateTime":"","Items":[${items.joinToString(",")}],"Topics":[]}}"""
    )

    /** The article pages opened on the [n]th article of the list. */
    private fun openList(n: Int = 2, vararg items: String = arrayOf(item(1, "https://audio/1.mp3"), item(2, "https://audio/2.mp3"), item(3))): ArticleFragment {
        // The list is written before the activity starts. With the defaults, three items are
        // written, only the first two with audio, and the second is opened, so it sits at pager
        // index 1.
        writeList(*items)
        val activity = host.start(ArticleActivity::class.java, intent(n))
        return activity.supportFragmentManager.fragments.filterIsInstance<ArticleFragment>().single()
    }

    /**
     * The root name matches the list file that writeList writes, and the URL picks the item the
     * pager starts on.
     */
    private fun intent(n: Int) = Intent()
        .putExtra("EXTRA_ACTNEWSDETAIL_ROOT_NAME", "List_aipl")
        .putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", url(n))

    /**
     * Pages are tagged webview plus their pager index, so page(1) is the shadow of the second
     * article's WebView.
     */
    private fun ArticleFragment.page(i: Int) = shadowOf(binding.viewPager.findViewWithTag<WebView>("webview$i"))

    @Test
    fun pagesShowTheListAndSaveShareAndListenToTheShownArticle() {
        val fragment = openList()
        val binding = fragment.binding

        assertEquals("政治", binding.txtRealTimeToolbar.text)
        // Opening url(2) selects index 1, because item 1 sits at index 0.
        assertEquals(1, binding.viewPager.currentItem)
        assertTrue(fragment.page(1).lastLoadedUrl.startsWith(url(2)))
        // The shadow keeps the headers of its last load, and X-CnaInAPP must be "Y" there.
        assertEquals("Y", fragment.page(1).lastAdditionalHttpHeaders["X-CnaInAPP"])
        assertEquals("頭條2", ActOnlyHelper.getHistory(host.app).first().headline)

        host.tap(binding.imgSave)
        assertEquals(listOf("頭條2"), ActOnlyHelper.getSaved(host.app).map { it.headline })

        host.tap(binding.imgShare)
        val chooser = host.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share text is the headline, a line break and the article URL.
        assertEquals("頭條2\n${url(2)}", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        host.tap(binding.imageListen)
        // The player goes into the fragment's parent manager under the tag PlayAudioFragment, with
        // the title and audio URL as arguments.
        val player = fragment.parentFragmentManager.findFragmentByTag("PlayAudioFragment") as PlayAudioFragment
        assertEquals("頭條2", player.requireArguments().getString("Title"))
        assertEquals("https://audio/2.mp3", player.requireArguments().getString("AudioUrl"))

        // The next page, which has no audio, goes into the history too and hides the listen button.
        binding.viewPager.currentItem = 2
        // Lets the work queued by the page change be handled before the history and the button are
        // checked.
        host.idleUntil { true }
        assertEquals("頭條3", ActOnlyHelper.getHistory(host.app).first().headline)
        assertEquals(View.INVISIBLE, binding.imageListen.visibility)

        // In this layout the button bound as imgFontSize is expected to close the screen.
        host.tap(binding.imgFontSize)
        assertTrue(fragment.requireActivity().isFinishing)
    }

    @Test
    fun fontSizeSheetSavesTheSizeAndReloadsThePagesOnTheSameArticle() {
        val fragment = openList()
        val pages = fragment.binding.viewPager.adapter

        // The sheet with the font-size seek bar is opened by the button bound as prevBackArticle.
        host.tap(fragment.binding.prevBackArticle)
        val sheet = fragment.parentFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().single()
        // Seek bar step 4 is saved as TextSize "100" and sets AppConfig.textSize to "24", which
        // the reloaded pages send in X-CnaInAPPFontSize.
        sheet.requireView().findViewById<SeekBar>(R.id.fontSizeSeekBar)!!.progress = 4
        host.tap(sheet.requireView().findViewById<View>(R.id.btnFontSizeConfirm)!!)

        assertTrue(settings.readText().contains("\"TextSize\":\"100\""))
        assertEquals("24", AppConfig.textSize)
        // A new adapter shows the pages were rebuilt, and current item 1 shows they reopened on
        // the same article.
        assertNotSame(pages, fragment.binding.viewPager.adapter)
        assertEquals(1, fragment.binding.viewPager.currentItem)
        assertEquals("24", fragment.page(1).lastAdditionalHttpHeaders["X-CnaInAPPFontSize"])
    }

    @Test
    fun interstitialShowsOnlyOnTheSecondArticleWithinAnHour() {
        writeList(item(1))
        // Opens and closes one ArticleActivity on item 1 and reports whether an InterstitialAd
        // fragment was created along the way. The callbacks are registered after create() but
        // before start(), so the ad is seen even though, with no fill, it is gone by the time the
        // test looks.
        fun opensWithAd(): Boolean {
            var ad = false
            val controller = Robolectric.buildActivity(ArticleActivity::class.java, intent(1).setClass(host.app, ArticleActivity::class.java)).create()
            controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: android.os.Bundle?) {
                    if (f is AdFragment && f.tag == "InterstitialAd") ad = true
                }
            }, false)
            controller.start().resume().visible()
            host.idleUntil { true }
            assertNull(controller.get().supportFragmentManager.findFragmentByTag("InterstitialAd")) // no fill: the article goes on
            controller.pause().stop().destroy()
            return ad
        }

        // Three openings in a row: the first shows no ad, the second shows one and the third shows
        // none.
        assertEquals(listOf(false, true, false), List(3) { opensWithAd() })

        // An hour after the first opening the count starts again.
        settings.writeText(Gson().toJson(PreferenceSettingData(interstitialAdDateTime = Date(Date().time - 61 * 60 * 1000), interstitialAdCount = 1)))
        assertEquals(listOf(false, true), List(2) { opensWithAd() })
    }

    @Test
    fun browserPageOpensInASheetThatOpensTheBrowser() {
        // A single item with IsBrowser "true", opened at index 0; although it has audio, the
        // listen button must stay hidden and a bottom sheet must appear.
        val fragment = openList(1, item(1, "https://audio/1.mp3", browser = "true"))

        val sheet = fragment.parentFragmentManager.findFragmentByTag("bottom_sheet_fragment") as BottomSheetDialogFragment
        assertEquals(View.INVISIBLE, fragment.binding.imageListen.visibility)
        host.tap(sheet.requireView().findViewById<View>(R.id.btnUrlSheetOpen)!!)

        val opened = host.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The browser gets the article URL with the cna.app utm parameters appended, followed by a
        // second utm_source=webview.
        assertEquals("${url(1)}?utm_source=cna.app&utm_medium=app&utm_campaign=&utm_source=webview", opened.dataString)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun offlineShowsTheNetworkDialogAndReloadsThePagesOnceOnline() {
        val manager = host.app.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val online = manager.activeNetworkInfo
        // A Wi-Fi network reported as available but not connected, so the article opens offline;
        // the connected one was kept just above.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, false))
        val fragment = openList()
        val dialog = fragment.parentFragmentManager.fragments.single { it is app.dalrovex.handlers.NetworkCheckFragment } as androidx.fragment.app.DialogFragment
        val pages = fragment.binding.viewPager.adapter

        connectivity.setActiveNetworkInfo(online)
        // Once the network is back, the recheck button dismisses the dialog and rebuilds the pages
        // on the same article.
        host.tap(dialog.requireView().findViewById<View>(R.id.btnReCheckNetwork)!!)

        assertFalse(dialog.isAdded)
        assertNotSame(pages, fragment.binding.viewPager.adapter)
        assertEquals(1, fragment.binding.viewPager.currentItem)
    }

    @Test
    fun pagesWhoseListFileIsGoneStillClose() {
        // No list file is written, so the activity runs without its list; setup and the full
        // teardown must still leave it destroyed.
        val controller = Robolectric.buildActivity(ArticleActivity::class.java, intent(1).setClass(host.app, ArticleActivity::class.java)).setup()
        controller.pause().stop().destroy()
        assertTrue(controller.get().isDestroyed)
    }

    @Test
    fun linkInAPageOpensCnaPagesInTheAppAndOthersInTheBrowser() {
        val fragment = openList()
        val webView = fragment.binding.viewPager.findViewWithTag<WebView>("webview1")
        val client = shadowOf(webView).webViewClient
        // Calls the client directly with a hand-built main-frame GET request that has a gesture,
        // as a tap on a link would; true means the WebView does not load the link itself.
        fun click(link: String) = client.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        assertTrue(click("https://www.cna.com.tw/news/aopl/9.aspx"))
        val inApp = host.nextStarted()!!
        // A CNA link opens DalroVexWebView, carrying the link in the same extra that
        // ArticleActivity reads its URL from.
        assertEquals(DalroVexWebView::class.java.name, inApp.component!!.className)
        assertEquals("https://www.cna.com.tw/news/aopl/9.aspx", inApp.getStringExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL"))

        assertTrue(click("https://example.org/a"))
        val outside = host.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://example.org/a", outside.dataString)

        // An app link that the device can't open goes to its browser fallback.
        assertTrue(click("intent://scan/#Intent;scheme=zxing;S.browser_fallback_url=https%3A%2F%2Fexample.org%2Fscan;end"))
        // The fallback is taken from the percent-encoded browser_fallback_url and decoded before
        // it is opened.
        assertEquals("https://example.org/scan", host.nextStarted()!!.dataString)
    }
}
