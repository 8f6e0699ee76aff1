/*
 * onCreate does all the work in one pass: it starts the SDK, builds the views in code, shares one
 * request between the native loader and the banner, then sends a tracker report, with nothing
 * waiting on initialization.
 */
package com.dalvovel.example

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalvovel.net.dto.Entity
import com.dalvovel.net.dto.TrekJsonObject
import com.dalvovel.net.dto.User
import com.dalvovel.net.dto.trek.response.TrekNativeAd
import com.dalvovel.net.trek.TrekAds
import com.dalvovel.net.trek.ads.TrekAdListener
import com.dalvovel.net.trek.ads.TrekAdLoader
import com.dalvovel.net.trek.ads.TrekAdRequest
import com.dalvovel.net.trek.ads.TrekBannerAdView
import com.dalvovel.net.trek.ads.TrekNativeAdView
import com.dalvovel.net.trek.sealed.ActionType
import com.dalvovel.net.trek.sealed.EntityType
import com.dalvovel.net.trek.tracker.Tracker

/**
 * The ad SDK's example, as a host app uses it: it starts the SDK with its client id, loads a native
 * ad into a TrekNativeAdView (a tap opens the ad's page), loads a banner, and reports that the
 * reader read a story. The ad servers are those of TrekSdkSettingsUtils.server.
 */
class TrekAdsExampleActivity : AppCompatActivity() {
    /**
     * All three views are assigned in onCreate; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var nativeAdView: TrekNativeAdView
    lateinit var headline: TextView
    lateinit var bannerAdView: TrekBannerAdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The completion listener is empty, so the loads below start without waiting for
        // initialization to finish.
        TrekAds.initialize(this, CLIENT_ID, object : TrekAds.OnInitializationCompleteListener {
            override fun onInitializationComplete() {}
        })
        headline = TextView(this)
        // The headline view sits inside the native ad view, so the ad's headline text shows within
        // it.
        nativeAdView = TrekNativeAdView(this).apply { addView(headline) }
        // The banner gets its place uid here, before its loadAd call below.
        bannerAdView = TrekBannerAdView(this).apply { setPlaceUid(BANNER_PLACE_UID) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(nativeAdView)
            addView(bannerAdView)
        })

        // One request carrying the story's category, URL and title serves both the native ad and
        // the banner.
        val request = TrekAdRequest.Builder()
            .setCategory(STORY_CATEGORY)
            .setContentUrl(STORY_URL)
            .setContentTitle(STORY_TITLE)
            .build()
        TrekAdLoader.Builder(this, NATIVE_PLACE_UID).withAdListener(object : TrekAdListener {
            // Fills the headline before handing the ad to the view.
            override fun onAdLoaded(ad: TrekNativeAd) {
                headline.text = ad.headline
                nativeAdView.setNativeAd(ad)
            }
        }).build().loadAd(request)
        bannerAdView.loadAd(request)

        // Reports a READ of the same story, with timeSpan 30 and a user given only by email.
        Tracker(this)
            .timeSpan(30)
            .setActionType(ActionType.READ)
            .setEntity(Entity("story-1", STORY_TITLE, EntityType.POST.type, STORY_URL, listOf(STORY_CATEGORY), listOf(), TrekJsonObject()))
            .setUser(User(email = "reader@example.com"))
            .sendTrackerReport()
    }

    /**
     * Sample values for the client id, the two ad places and the story.
     */
    companion object {
        const val CLIENT_ID = "example-client"
        const val NATIVE_PLACE_UID = "native-home"
        const val BANNER_PLACE_UID = "banner-home"
        const val STORY_CATEGORY = "news"
        const val STORY_URL = "https://news.example/story-1"
        const val STORY_TITLE = "A story"
    }
}
