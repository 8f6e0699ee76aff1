/*
 * Drives an ad web view: it installs itself as the client, registers a CatRunInitBridge under that
 * name, and pushes parallax, intersection and display events through window.WebViewBridge.emit.
 * Each page start redefines window.bridgeInit, and the first finish after it reports a load for
 * ADM ads. Link taps open in an external browser, and pause, resume and destroy are passed to the
 * bridge.
 */
package com.dalvovel.net.trek.ads.webview

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalvovel.net.dto.trek.response.TrekNativeAd
import com.dalvovel.net.trek.sealed.SrcShowField
import com.dalvovel.net.utils.TrekSdkSettingsUtils
import java.util.concurrent.atomic.AtomicBoolean

internal class WebViewLoader(
    private val context: Context,
    private val dalvovelWebViewListener: DalvovelWebView.DalvovelWebViewListener?,
    private val webview: WebView,
    private val trekNativeAd: TrekNativeAd?
) : WebViewClient() {

    companion object {
        private const val CATRUN_INIT_BRIDGE = "CatRunInitBridge"
    }

    private val TAG = "WebViewLoader"

    private val isWebViewFinished = AtomicBoolean(false)
    /**
     * [isWebViewFinished] : ensures onPageFinished is handled only once after each onPageStarted
     **/

    private var catRunInitBridge: CatRunInitBridge? = null

    /**
     * Constructing the loader attaches it at once, so every later page load goes through this
     * client.
     */
    init {
        webview.webViewClient = this
        val bridge = CatRunInitBridge(context, dalvovelWebViewListener, webview)
        webview.apply {
            // Replace any previously registered bridge with the new one.
            removeJavascriptInterface(CATRUN_INIT_BRIDGE)
            addJavascriptInterface(bridge, CATRUN_INIT_BRIDGE)
        }
        catRunInitBridge = bridge
    }

    fun calculateRollingParallax(position: Int) {
        // The event is skipped only when the bridge reports false for isParallax.
        if (catRunInitBridge?.isParallax == false) {
            return
        }

        val script =
            "javascript:window.WebViewBridge.emit('PARALLAX', { payload: {position: $position} })"
        webview.evaluateJavascript(script) { }
    }

    fun destroyWebView() {
        catRunInitBridge?.destroy()
    }

    fun intersecting(intersectionRatio: Double) {
        // A ratio of 0.0 gives isIntersecting false and 0.25 gives true, and the ratio itself is
        // sent unchanged.
        val isIntersecting = intersectionRatio > 0.0
        val script =
            "javascript:window.WebViewBridge.emit('INTERSECTION', { payload: { isIntersecting: $isIntersecting, intersectionRatio: $intersectionRatio } })"
        webview.evaluateJavascript(script) { }
    }

    fun notifyCatrunImpressionOccurred() {
        Log.i(TAG, "WebView impression.")
        val script = "javascript:window.WebViewBridge.emit('ON_DISPLAY')"
        webview.evaluateJavascript(script) { }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        // getAndSet returns the previous value, so only the first finish since the last start gets
        // past here.
        if (isWebViewFinished.getAndSet(true)) {
            return
        }

        if (trekNativeAd?.mediaSrc?.srcShowField == SrcShowField.ADM.type) {
            dalvovelWebViewListener?.onPageLoaded()
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        isWebViewFinished.set(false)

        // The page calls bridgeInit to reach initBridge on the registered interface. It is
        // redefined on each start because a new document does not keep earlier window properties.
        val script = "javascript:window.bridgeInit = () => { $CATRUN_INIT_BRIDGE.initBridge(); }"
        webview.evaluateJavascript(script) { }
    }

    fun pauseWebView() {
        catRunInitBridge?.pause()
    }

    fun resumeWebView() {
        catRunInitBridge?.resume()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        request?.url?.let { uri ->
            val urlStr = uri.toString()
            if (urlStr.startsWith("http")) {
                TrekSdkSettingsUtils.openBrowser(context, urlStr)
                dalvovelWebViewListener?.onClicked()
            }
        }

        // Returning true stops the web view from navigating itself. URLs starting with http, which
        // includes https, go to the browser and count as a click; all others are dropped.
        return true
    }
}
