/*
 * Opens DalroVexWebView on one CNA article URL and checks it through the shadow of its
 * artilceWebview. The first load appends utm parameters and sends the app headers. After
 * onPageFinished, the screen asks the page's script for its article by evaluating
 * getNewsItemByAPP, and the JSON that comes back makes the action buttons visible and feeds saving
 * and the player. The second test hands link clicks straight to the WebViewClient to see which
 * links stay in place and which leave the app.
 */
package m.cna.com.tw.App.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.SeekBar
import app.playaudio.PlayAudioFragment
import config.AppConfig
import helper.ActOnlyHelper
import m.cna.com.tw.App.HostRule
import m.cna.com.tw.App.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import share.ShareDialogFragment

@RunWith(RobolectricTestRunner::class)
class DalroVexWebViewTest {
    @get:Rule val host = HostRule()

    /**
     * The text-size sheet changes the process-wide AppConfig.textSize, so "18" is put back for
     * later tests.
     */
    @After
    fun restoreTextSize() {
        AppConfig.textSize = "18"
    }

    private val page = "https://www.cna.com.tw/news/aipl/7.aspx"

    private fun open() = host.start(DalroVexWebView::class.java, Intent().putExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL", page))

    @Test
    fun pageLoadsWithTheAppHeadersAndItsArticleCanBeSavedSharedAndHeard() {
        val activity = open()
        val binding = activity.binding!!
        val web = shadowOf(binding.artilceWebview)
        assertEquals("$page?utm_source=cna.app&utm_medium=app&utm_campaign=", web.lastLoadedUrl)
        assertEquals("Y", web.lastAdditionalHttpHeaders["X-CnaInAPP"])
        // Save stays hidden until the page has reported its article.
        assertEquals(View.INVISIBLE, binding.imgSave.visibility)

        // The page finishes loading and its script answers with the article it shows.
        web.webViewClient.onPageFinished(binding.artilceWebview, page)
        // Finishing the load must evaluate getNewsItemByAPP; the shadow keeps both the script and
        // its callback.
        assertEquals("javascript:getNewsItemByAPP()", web.lastEvaluatedJavascript)
        // The callback is invoked with the page's answer: headline 頭條7, Idx 7 and an audio URL.
        web.lastEvaluatedJavascriptCallback.onReceiveValue("""{"Headline":"頭條7","Idx":"7","IsModal":"false","Audio":"https://audio/7.mp3"}""")
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(binding.imgSave, binding.imgShare, binding.imgFontSize).map { it.visibility })

        host.tap(binding.imgSave)
        // The saved entry keeps the plain page URL, without the utm parameters added to the load.
        assertEquals(page, ActOnlyHelper.getSaved(host.app).single { it.headline == "頭條7" }.url)

        // Here the button bound as imgFontSize opens the player inside the
        // fragment_dalroVex_addin_playaudio container, using the reported audio URL.
        host.tap(binding.imgFontSize)
        val player = activity.supportFragmentManager.findFragmentByTag("PlayAudioFragment") as PlayAudioFragment
        assertEquals(R.id.fragment_dalroVex_addin_playaudio, player.id)
        assertEquals("https://audio/7.mp3", player.requireArguments().getString("AudioUrl"))

        // The text-size sheet reloads the page with the new size.
        host.tap(binding.imgShare)
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ShareDialogFragment>().single()
        sheet.requireView().findViewById<SeekBar>(R.id.fontSizeSeekBar)!!.progress = 4
        host.tap(sheet.requireView().findViewById<View>(R.id.btnFontSizeConfirm)!!)
        assertEquals("24", web.lastAdditionalHttpHeaders["X-CnaInAPPFontSize"])
        assertEquals("$page?utm_source=cna.app&utm_medium=app&utm_campaign=", web.lastLoadedUrl)

        // The button bound as prev starts an intent whose data is the plain page URL.
        host.tap(binding.prev)
        assertEquals(page, host.nextStarted()!!.dataString)

        // The button bound as Imagelisten finishes the screen.
        host.tap(binding.Imagelisten)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun linksToCnaPagesLoadInPlaceAndOthersOpenInTheBrowser() {
        val activity = open()
        val webView = activity.binding!!.artilceWebview
        val client = shadowOf(webView).webViewClient
        fun click(link: String) = client.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

        // A CNA link loads in this WebView exactly as given, with no utm parameters, but still
        // with the X-CnaInAPP header.
        assertTrue(click("https://www.cna.com.tw/news/aopl/8.aspx"))
        assertEquals("https://www.cna.com.tw/news/aopl/8.aspx", shadowOf(webView).lastLoadedUrl)
        assertEquals("Y", shadowOf(webView).lastAdditionalHttpHeaders["X-CnaInAPP"])

        // A link off the site leaves the app through an ACTION_VIEW intent that carries the link
        // as data.
        assertTrue(click("https://example.org/b"))
        val outside = host.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, outside.action)
        assertEquals("https://example.org/b", outside.dataString)

        // An app link that the device can't open goes to its browser fallback.
        assertTrue(click("intent://scan/#Intent;scheme=zxing;S.browser_fallback_url=https%3A%2F%2Fexample.org%2Fscan;end"))
        assertEquals("https://example.org/scan", host.nextStarted()!!.dataString)
    }
}
