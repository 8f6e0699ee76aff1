/*
 * Checks that a load with an empty place id fails with the server's error message, and that the
 * message is delivered to the TrekAdListener. The server's URL is set as a system property when
 * the test instance is built, before TrekAds.initialize runs, and it is cleared in stopTheStandIn.
 */
package com.dalvovel.net.trek.ads

import adserver.AdServer
import android.os.Looper
import com.dalvovel.net.trek.TrekAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrekAdLoaderTest {
    /**
     * Set at construction so the property is in place before TrekAds.initialize reads it.
     */
    private val server = AdServer().also { System.setProperty("trek.server", it.url) }

    @After
    fun stopTheStandIn() {
        System.clearProperty("trek.server")
        server.close()
    }

    @Test
    fun theServersErrorMessageReachesTheListener() {
        val context = RuntimeEnvironment.getApplication()
        TrekAds.initialize(context, "test-client", object : TrekAds.OnInitializationCompleteListener {
            override fun onInitializationComplete() {}
        })
        val errors = mutableListOf<String>()

        // The empty place id is the case the server answers with an error.
        TrekAdLoader.Builder(context, "").withAdListener(object : TrekAdListener {
            override fun onAdFailedToLoad(errorMessage: String) {
                errors += errorMessage
            }
        }).build().loadAd(TrekAdRequest.Builder().build())

        val end = System.currentTimeMillis() + 10_000
        // This loop does not throw on timeout; the assertion then fails on an empty list.
        while (errors.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("The place id is missing."), errors)
    }
}
