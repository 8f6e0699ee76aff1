/*
 * Configures a WebView for ad content and decides when scrolling parents may take over touches.
 * Every constructor runs init, which enables JavaScript, bypasses the cache, fits the page to the
 * view width, hides scrollbars and turns on remote content debugging only in debuggable builds.
 * onTouchEvent first claims each gesture from its parents, then hands it back once the finger has
 * moved far enough in any direction.
 */
package com.dalvovel.net.trek.ads.base

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebSettings
import android.webkit.WebView

open class BaseWebView : WebView {
    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!, attrs
    ) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context!!, attrs, defStyle
    ) {
        init()
    }

    private fun init() {
        val webSettings = this.settings
        webSettings.javaScriptEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        webSettings.loadWithOverviewMode = true
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.mediaPlaybackRequiresUserGesture = false
        this.isVerticalScrollBarEnabled = false
        this.isHorizontalScrollBarEnabled = false
        this.setInitialScale(100)
        // This is a static call, so it applies to every WebView in the process, not only to this
        // one.
        setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
    }

    private var x1 = 0f
    private var x2 = 0f
    private var y1 = 0f
    private var y2 = 0f
    /**
     * Thresholds are in pixels: after a down at x=100, a move to x=300 gives x2-x1=200, which is
     * above 150, so the parent may intercept again and scroll.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                x1 = event.x
                y1 = event.y
                requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                x2 = event.x
                y2 = event.y
                if (x1 - x2 > 150) {
                    requestDisallowInterceptTouchEvent(false)
                } else if (x2 - x1 > 150) {
                    requestDisallowInterceptTouchEvent(false)
                } else if (y1 - y2 > 150) {
                    requestDisallowInterceptTouchEvent(false)
                } else if (y2 - y1 > 150) {
                    requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
