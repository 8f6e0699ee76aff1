/*
 * Activity that shows one web page inside a WebView, taking the URL and headline from the
 * launching intent. onCreate applies AppConfig's dark-mode choice, inflates the layout and hooks
 * up the ViewModel's LiveData, the buttons and back handling. It then calls setWebView, which
 * configures the WebView and loads the page with extra request headers. applyThemeMode runs again
 * on every resume, and getCurrentUrl returns the loaded address with two fixed tracking strings
 * removed.
 */
package m.cna.com.tw.App.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.google.firebase.analytics.FirebaseAnalytics
import config.AppConfig
import app.dalrovex.handlers.DalroVexClickListener
import app.dalrovex.handlers.ArticleWebViewClient
import app.dalrovex.handlers.ObserverAdapter
import app.dalrovex.handlers.TouchAreaExpander
import app.dalrovex.handlers.WebViewActionLambda
import helper.ActOnlyHelper
import app.ui.holder.ArticleCallbacks
import app.ui.holder.FullscreenChromeClient
import m.cna.com.tw.App.DataModel.NewsDataModel.Item
import m.cna.com.tw.App.R
import m.cna.com.tw.App.databinding.ActivityDalroVexWebViewBinding
import util.AnalyticsUtil

@SuppressLint("SetJavaScriptEnabled")
class DalroVexWebView : AppCompatActivity() {
    companion object {
        const val classInitFlag = 0
    }

    @JvmField var lastUrl: String? = null

    /**
     * Setting Bind
     */
    @JvmField var binding: ActivityDalroVexWebViewBinding? = null

    /**
     * ViewModel
     */
    private val viewModel by viewModels<ArticleCallbacks>()

    /**
     * Resolved on first use, in onCreate's setWebView call; a missing extra makes the cast to
     * String throw there.
     */
    private val newsUrl: String by lazy { intent.getStringExtra("EXTRA_ACTNEWSDETAIL_NEWS_URL") as String }
    /**
     * May be null; the logged screen name then reads "webview null | …".
     */
    private val headline by lazy { intent.getStringExtra("EXTRA_ACTNEWSDETAIL_HEADLINE") }

    /**
     * Firebase
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    @JvmField var savedArticles: ArrayList<Item>? = null

    /**
     * Setting
     */
    private val displaySettings = AppConfig

    /**
     * Logs a custom event on every start, not only the first; for example, headline "A" gives
     * SCREEN_NAME "webview A | Example News APP DalroVexWebView".
     */
    override fun onStart() {
        // Firebase
        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "webview $headline | Example News APP DalroVexWebView")
        firebaseAnalytics!!.logEvent("DalroVexWebView", params)
        super.onStart()
    }

    /**
     * Compares the current night bits with AppConfig.isDarkMode and calls setDefaultNightMode only
     * on a mismatch, because that setting is app-wide and can recreate started activities. An
     * undefined night state also counts as a mismatch for light mode.
     */
    private fun applyThemeMode() {
        val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (displaySettings.isDarkMode) {
            if (uiMode != Configuration.UI_MODE_NIGHT_YES) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        } else {
            if (uiMode != Configuration.UI_MODE_NIGHT_NO) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeated here because AppConfig.isDarkMode is shared and may have been rewritten while
        // this activity was not resumed, for instance by App's foreground observer.
        applyThemeMode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyThemeMode()

        // binding is non-null only from here on; setWebView and the observers below rely on it
        // through binding!!.
        binding = ActivityDalroVexWebViewBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        window.statusBarColor = ContextCompat.getColor(this, R.color.tool_bar)

        supportActionBar?.hide()

        /** ==============================
         * ViewModel
         ================================
         */
        viewModel.isSliderOpen.observe(this@DalroVexWebView, Observer {

            // Each isSliderOpen emission runs this toggle whatever its value. The branch depends
            // only on whether a fragment tagged "BaseActivity_SliderFragment" is already in the
            // fragment manager: when none is, the overlay views are shown and show receives true.
            if (getSupportFragmentManager().findFragmentByTag("BaseActivity_SliderFragment") == null) {
                binding!!.fragmentDalroVexAddinPlayaudio.visibility = View.VISIBLE
                binding!!.fragmentDalroVexAddinPlayaudio.bringToFront()
                binding!!.Imagelisten.visibility = View.VISIBLE
                binding!!.Imagelisten.setBackgroundColor(getColor(R.color.background))
                BaseActivity_SliderFragment.show(
                    getSupportFragmentManager(),
                     true,
                    "DalroVexWebView"
                )
            } else {
                binding!!.fragmentDalroVexAddinPlayaudio.bringToFront()
                binding!!.Imagelisten.setBackgroundColor(getColor(R.color.transparent))
                BaseActivity_SliderFragment.show(
                    getSupportFragmentManager(),
                     false,
                    "DalroVexWebView"
                )
            }

        })
        // A new text size reloads the page that was shown when the text-size sheet opened.
        viewModel.event.observe(this, ObserverAdapter(WebViewActionLambda(this, 0), 0))

        val imgViewHamburger = binding!!.fragmentDalroVexAddinPlayaudio
        val imgViewClose = binding!!.Imagelisten

        // Queued on the view's message queue, so it runs after onCreate returns, not during it.
        imgViewHamburger.post(TouchAreaExpander(imgViewHamburger, imgViewClose, 0))
        // Back always finishes the activity; it never steps back through the WebView's page
        // history.
        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        setWebView(newsUrl)
        try {
            binding!!.Imagelisten.setOnClickListener(DalroVexClickListener(this, 0))
        } catch (ignored: Exception) {
        }
        binding!!.prev.setOnClickListener(DalroVexClickListener(this, 1))
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setWebView(url: String) {
        savedArticles =
            ActOnlyHelper.getSaved(applicationContext)

        binding!!.txtRealTimeToolbar.text = getString(R.string.goBack)
        // INVISIBLE rather than GONE keeps these icons' space, so the toolbar layout does not
        // shift.
        binding!!.imgShare.setVisibility(View.INVISIBLE)
        binding!!.imgSave.setVisibility(View.INVISIBLE)
        binding!!.imgFontSize.setVisibility(View.INVISIBLE)

        // Set WebView
        var ispDrivenUrl = url

        binding!!.artilceWebview.settings.javaScriptEnabled = true
        // LOAD_NO_CACHE sends every load to the network instead of the WebView cache.
        binding!!.artilceWebview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        binding!!.artilceWebview.settings.setSupportZoom(true)
        binding!!.artilceWebview.settings.builtInZoomControls = true
        binding!!.artilceWebview.settings.displayZoomControls = false
        // Together with loadWithOverviewMode, this honours the page's viewport tag and starts
        // zoomed out to the content width.
        binding!!.artilceWebview.settings.useWideViewPort = true
        binding!!.artilceWebview.settings.loadWithOverviewMode = true
        binding!!.artilceWebview.settings.domStorageEnabled = true

        // Accept third-party cookies
        val cookieManager = CookieManager.getInstance()
        // Third-party cookies are enabled for this WebView only. getInstance returns the same
        // process-wide CookieManager both times, and setAcceptCookie applies to all WebViews.
        cookieManager.setAcceptThirdPartyCookies(binding!!.artilceWebview, true)
        val cookieManager1 = CookieManager.getInstance()
        cookieManager1.setAcceptCookie(true)
        // Header values are an in-app flag "Y", the font size from ActOnlyHelper, and dark mode
        // "Y" or "N"; the same map goes to ArticleWebViewClient and to loadUrl.
        val headerList: LinkedHashMap<String, String> = LinkedHashMap(emptyMap<String, String>())
        headerList["X-CnaInAPP"] = "Y"
        headerList["X-CnaInAPPFontSize"] = ActOnlyHelper.getFontSize(applicationContext)
        // Read once here, so a later change to isDarkMode reaches the header only when setWebView
        // runs again.
        if (displaySettings.isDarkMode) {
            headerList["X-CnaInAPPDarkMode"] = "Y"
        } else {
            headerList["X-CnaInAPPDarkMode"] = "N"
        }
        binding!!.artilceWebview.webViewClient = ArticleWebViewClient(this@DalroVexWebView, headerList)
        binding!!.artilceWebview.webChromeClient = FullscreenChromeClient(this, 1)

        // The URL is passed through normalizeUrl before loading.
        ispDrivenUrl = AnalyticsUtil.normalizeUrl(ispDrivenUrl)
        binding!!.artilceWebview.loadUrl(ispDrivenUrl, headerList)
    }

    // Current page URL without the app's tracking parameters
    fun getCurrentUrl(): String {
        // Returns "" when binding is null, the WebView has no URL yet or any exception occurs. For
        // example, a URL ending in "?" plus the first string below plus "top" comes back ending in
        // "?top".
        var currentUrl = ""
        try {
            var url = binding!!.artilceWebview.url
            if (url != null) {
                url = url.replace(
                    "utm_source=cna.app&utm_medium=app&utm_campaign=",
                    "")
            }
            // Each replace removes every occurrence of its exact string, so a URL can lose both.
            if (url != null) {
                url = url.replace(
                    "utm_source=cna.push&utm_medium=app&utm_campaign=",
                    "")
            }
            currentUrl = url ?: ""
        } catch (ignored: Exception) {
        }
        return currentUrl
    }
}
