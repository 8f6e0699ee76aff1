/*
 * Hosts one ad web view inside a constraint layout and ties its loading, lifecycle and visibility
 * together. Each load call first tears down any previous web view and tracker, then creates a
 * fresh BaseWebView with a WebViewLoader that receives the current listener. loadAd also starts an
 * ImpressionTracker on this view, whose ratio and visibility callbacks drive parallax and pause or
 * resume the page. destroy must run before the view is discarded to release the web view, loader
 * and tracker.
 */
package com.dalvovel.net.trek.ads.webview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvovel.net.databinding.ViewDalvovelWebBinding
import com.dalvovel.net.dto.trek.response.TrekNativeAd
import com.dalvovel.net.trek.ads.base.BaseWebView
import com.dalvovel.net.trek.ads.base.TrekBaseView
import com.dalvovel.net.trek.sealed.SrcShowField
import impression.ImpressionTracker
import impression.RatioListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class DalvovelWebView : TrekBaseView, RatioListener {

    private val TAG = "DalvovelWebView"

    lateinit var viewBinding: ViewDalvovelWebBinding

    private var webview: BaseWebView? = null
    private var webViewLoader: WebViewLoader? = null

    /**
     * Passed into WebViewLoader when a web view is created, so it must be set before a load call
     * to reach that ad.
     */
    var dalvovelWebViewListener: DalvovelWebViewListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun destroyViewabilityTracker() {
        // Cancel the tracker's coroutine scope before dropping it
        impressionProvider?.state?.let {
            (it.g as CoroutineScope).cancel()
        }
        impressionProvider = null
    }

    private fun init() {
        viewBinding = ViewDalvovelWebBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.root.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    private fun initWebView(ad: TrekNativeAd?) {
        // Clearing first keeps at most one web view, loader and tracker alive per host, even
        // across repeated loads.
        destroy()
        val webview = BaseWebView(context)
        // Full width but wrap-content height, so the page's height decides how tall the web view
        // is while the four parent constraints keep it centered.
        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        addView(webview, params)
        // The loader gets the ad, or null for the raw HTML and URL loads.
        webViewLoader = WebViewLoader(context, dalvovelWebViewListener, webview, ad)
        this.webview = webview
    }

    private fun launchViewabilityTracker(view: View) {
        destroyViewabilityTracker()
        impressionProvider = ImpressionTracker(view)
        impressionProvider?.apply {
            rootView = this@DalvovelWebView
            startTracking()
        }
    }

    fun destroy() {
        destroyViewabilityTracker()
        webViewLoader?.destroyWebView()
        // Blank content and cleared history stop the old page; the view is detached from its
        // parent before destroy because a WebView should not be destroyed while still attached.
        webview?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webview?.clearHistory()
        (webview?.parent as? ViewGroup)?.removeView(webview)
        webview?.destroy()
        webview = null
        removeAllViews()
    }

    fun loadAd(ad: TrekNativeAd) {
        initWebView(ad)
        ad.let {
            val adm = it.mediaSrc.adm
            val widgetUrl = it.mediaSrc.widgetUrl
            val widgetHtml = it.mediaSrc.widgetHtml
            val srcShowField = it.mediaSrc.srcShowField
            // HTML uses widgetHtml, ADM uses adm, and URL or any unknown value loads widgetUrl; a
            // null source becomes an empty string.
            when(srcShowField){
                SrcShowField.HTML.type -> {
                    webview?.loadDataWithBaseURL(null, widgetHtml ?: "", "text/html", "UTF-8", null)
                }
                SrcShowField.ADM.type -> {
                    webview?.loadDataWithBaseURL(null, adm ?: "", "text/html", "UTF-8", null)
                }
                SrcShowField.URL.type -> {
                    webview?.loadUrl(widgetUrl ?: "")
                }
                else -> {
                    webview?.loadUrl(widgetUrl ?: "")
                }
            }
        }
        // Only loadAd starts viewability tracking; the HTML and URL variants below do not, so they
        // get no ratio or visibility callbacks.
        launchViewabilityTracker(this)
    }

    fun loadHtmlAd(html: String){
        // Empty input returns before the current web view is torn down, leaving any previous ad in
        // place.
        if(html.isEmpty()) return
        initWebView(null)
        webview?.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    fun loadUrlAd(url: String){
        if(url.isEmpty()) return
        initWebView(null)
        webview?.loadUrl(url)
    }

    fun notifyCatrunImpressionOccurred(){
        webViewLoader?.notifyCatrunImpressionOccurred()
    }

    override fun onRatio(ratio: Double) {
        // Converts the fraction to a whole percent by truncation, e.g. 0.457 becomes 45.7 and then
        // 45.
        webViewLoader?.calculateRollingParallax((ratio * 100).toInt())
    }

    override fun onVisibleRangePercent(percent: Double) {
        // The page runs only while the visible share is above 0 and at most 1.0; 0, for example,
        // pauses it. The raw value is forwarded to the loader either way.
        if( percent > 0 && percent <= 1.0){
            webViewLoader?.resumeWebView()
        }else{
            pause()
        }
        webViewLoader?.intersecting(percent)

    }

    fun pause(){
        webViewLoader?.pauseWebView()
    }

    fun resume(){
        impressionProvider?.run{
            resume()
        }
    }

    /**
     * CatRunInitBridge calls onPageLoaded on a LOADED message, and onClicked and onSendUrlClc for
     * messages with a non-empty url_clc (onClicked also needs a non-empty action).
     */
    interface DalvovelWebViewListener{
        fun onClicked()
        fun onPageLoaded()
        fun onSendUrlClc(url: String)
    }

}
