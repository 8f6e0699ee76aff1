/*
 * Shows one URL, taken from the EXTRA_ACTNEWSDETAIL_NEWS_URL extra, in a WebView set up for video:
 * JavaScript on, no cache, pinch zoom without on-screen controls, and media allowed to play
 * without a tap. The app's dark-mode setting is applied to the activity through AppCompatDelegate
 * and to the page through request headers, which also carry the saved font size. Everything
 * happens once in onCreate, where the page loads with NewsWebViewClient and FullscreenChromeClient
 * attached.
 */
package m.cna.com.tw.App.ui.SyraTix

import android.content.res.Configuration
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import config.AppConfig
import app.ui.syratix.NewsWebViewClient
import helper.ActOnlyHelper
import app.ui.holder.FullscreenChromeClient
import java.util.LinkedHashMap
import m.cna.com.tw.App.R
import m.cna.com.tw.App.databinding.ActivityLiveVideoBinding

class LiveVideoActivity : AppCompatActivity() {
    lateinit var binding: ActivityLiveVideoBinding
    /**
     * A missing extra becomes an empty string, which is passed to loadUrl unchanged.
     */
    private val url by lazy { intent.getStringExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL") ?: "" }
    private val darkMode = AppConfig
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Night mode is settled before inflating, and setDefaultNightMode is called only when the
        // current configuration differs from AppConfig.
        val currentNightMode =
            this.resources.configuration.uiMode and  Configuration.UI_MODE_NIGHT_MASK

        if (darkMode.isDarkMode) {
            if (currentNightMode != Configuration.UI_MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }

            // night state
        } else {
            if (currentNightMode != Configuration.UI_MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }

        val binding = ActivityLiveVideoBinding.inflate(layoutInflater)
        this.binding = binding
        val root = binding.root
        setContentView(root)

        // Set the status bar color
        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)

        // Hide the action bar
        supportActionBar?.hide()

        val webSettings: WebSettings = binding.liveVideoWebView.settings
        webSettings.javaScriptEnabled = true
        // LOAD_NO_CACHE makes every load come from the network rather than the WebView cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // Lets the live stream start playing without a user tap.
        webSettings.mediaPlaybackRequiresUserGesture = false

        val cookieManager = CookieManager.getInstance()
        // Third-party cookies are accepted for this WebView, and cookies in general on the next
        // line.
        cookieManager.setAcceptThirdPartyCookies(binding.liveVideoWebView, true)

        CookieManager.getInstance().setAcceptCookie(true)

        // Insertion-ordered extra headers sent with the initial request: an in-app flag, the saved
        // font size, and "Y" or "N" matching AppConfig.isDarkMode.
        val customHeaders: MutableMap<String, String> = LinkedHashMap(emptyMap())
        customHeaders["X-CnaInAPP"] = "Y"
        customHeaders["X-CnaInAPPFontSize"] = ActOnlyHelper.getFontSize(
            applicationContext
        )
        if (darkMode.isDarkMode) {
            customHeaders["X-CnaInAPPDarkMode"] = "Y"
        } else {
            customHeaders["X-CnaInAPPDarkMode"] = "N"
        }

        binding.liveVideoWebView.webViewClient = NewsWebViewClient(0)
        binding.liveVideoWebView.webChromeClient = FullscreenChromeClient(this,2)
        binding.liveVideoWebView.loadUrl(url, customHeaders)


    }
}
