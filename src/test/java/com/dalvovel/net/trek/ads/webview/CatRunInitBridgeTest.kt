/*
 * Feeds the inner action bridge two page messages: one whose message is a plain string, and one
 * whose message is an object with an action. A temporary uncaught-exception handler on the test
 * thread collects anything thrown while the main looper idles. The old handler is put back before
 * the assertions, so a failure does not leave the collector installed.
 */
package com.dalvovel.net.trek.ads.webview

import android.os.Looper
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CatRunInitBridgeTest {
    /** A page message that isn't an action is skipped, with no crash, and the page's next action still arrives. */
    @Test
    fun aMessageThatIsNotAnActionIsSkipped() {
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        // Collects exceptions instead of letting them end the test, so a crash shows up as a
        // non-empty list.
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        val context = RuntimeEnvironment.getApplication()
        val loaded = mutableListOf<String>()
        val bridge = CatRunInitBridge(context, object : DalvovelWebView.DalvovelWebViewListener {
            override fun onClicked() {}
            override fun onPageLoaded() { loaded += "loaded" }
            override fun onSendUrlClc(url: String) {}
        }, WebView(context)).CatRunActionBridge()

        bridge.initActionBridge("{\"message\":\"LOADED\"}")
        // The LOADED action is expected to reach onPageLoaded once, after the main looper idles.
        bridge.initActionBridge("{\"date\":1,\"message\":{\"action\":\"LOADED\"}}")
        shadowOf(Looper.getMainLooper()).idle()
        thread.uncaughtExceptionHandler = handler
        assertEquals(emptyList<Throwable>(), crashes)
        assertEquals(listOf("loaded"), loaded)
    }
}
