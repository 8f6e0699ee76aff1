/*
 * Runs the example activity against the test's AdServer, which the SDK reaches through the
 * trek.server system property. The property is set before each test and cleared after it. The test
 * waits until the native headline, the banner and the server's READ report have all arrived, and
 * checks that report. It then clicks the native ad and checks the landing URL that opens and the
 * click pixel the server records.
 */
package com.dalvovel.example

import adserver.AdServer
import android.content.Intent
import android.os.Looper
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrekAdsExampleTest {
    private val server = AdServer()

    @Before
    fun pointTheSdkAtTheStandIn() {
        System.setProperty("trek.server", server.url)
    }

    @After
    fun stopTheStandIn() {
        System.clearProperty("trek.server")
        server.close()
    }

    /** Runs the main looper until [done]: the SDK's requests are answered on other threads. */
    private fun waitFor(done: () -> Boolean) {
        // Ten-second limit; past it, check throws IllegalStateException with "Timed out" and the
        // test fails.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out" }
            // Idling runs what the SDK posted to the main thread, and the sleep gives its worker
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun exampleShowsTheServersAdsOpensTheNativeAdAndReportsTheRead() {
        val activity = Robolectric.buildActivity(TrekAdsExampleActivity::class.java).setup().get()

        waitFor { activity.headline.text.isNotEmpty() && activity.bannerAdView.childCount > 0 && server.reports.isNotEmpty() }
        assertTrue(activity.headline.text.startsWith("Ad native-home-"))
        // single() fails if the activity sent more than one report.
        val report = server.reports.single()
        assertEquals("READ", report["type"]!!.jsonPrimitive.content)
        assertEquals(TrekAdsExampleActivity.STORY_URL, report["entity"]!!.jsonObject["url"]!!.jsonPrimitive.content)

        activity.nativeAdView.performClick()
        val opened = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("${server.url}/landing/native-home", opened.dataString)
        waitFor { server.pixels.any { it.startsWith("/pixel/click/native-home-") } }
    }
}
