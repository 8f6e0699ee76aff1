/*
 * Ties one TrekNativeAd to its on-screen container view. Construction replaces any TrekOmFactory
 * session already on the ad. launchViewStateTracker then registers attach-state and
 * activity-lifecycle listeners and marks direct children as friendly obstructions. It starts an
 * ImpressionTracker either at once or when the media view reports loaded. Impressions are reported
 * through onImpression at most once per unitInstanceId, using the cache in TrekSdkSettingsUtils.
 * Lifecycle and attach events forward to resume/pause, and ON_DESTROY or destroy tears everything
 * down.
 */
package com.dalvovel.net.utils

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dalvovel.net.dto.trek.response.TrekNativeAd
import com.dalvovel.net.extension.addObserverExt
import com.dalvovel.net.extension.getDetectPercent
import com.dalvovel.net.extension.removeObserverExt
import com.dalvovel.net.trek.ads.TrekMediaView
import com.dalvovel.net.trek.ads.vast.DalvovelPlayerView
import com.dalvovel.net.trek.ads.webview.DalvovelWebView
import com.dalvovel.net.trek.om.TrekOmCustomReferenceData
import com.dalvovel.net.trek.om.TrekOmFactory
import impression.ImpressionListener
import impression.ImpressionTracker
import kotlinx.coroutines.cancel
import kotlinx.serialization.encodeToString
import tracking.ImpressionConfig

class ViewStateTracker(private val trekNativeAd: TrekNativeAd) : ImpressionListener, LifecycleEventObserver,
    View.OnAttachStateChangeListener {
    private var trekMediaView: TrekMediaView? = null
    private var lifecycle: Lifecycle? = null
    private var containerView: View? = null
    private val TAG = ViewStateTracker::class.java.simpleName

    init {
        initOm()
    }

    /**
     * Stops and drops any factory left on the ad by an earlier tracker, so the ad never holds two
     * sessions. The new factory gets contentUrl and the JSON-encoded title before
     * initNativeAdSession, then is stored back on the ad.
     */
    private fun initOm() {
        trekNativeAd.trekOmFactory?.apply {
            stopAdSession()
            trekNativeAd.trekOmFactory = null
        }

        val newTrekOmFactory = TrekOmFactory()
        val contentUrl = trekNativeAd.contentUrl
        newTrekOmFactory.apply {
            this.contentUrl = contentUrl

            val customReferenceData = TrekOmCustomReferenceData(trekNativeAd.contentTitle)
            val customReferenceDataString = TrekSdkSettingsUtils.json.encodeToString(customReferenceData)
            this.customReferenceData = customReferenceDataString
            initNativeAdSession(trekNativeAd.omRes)
        }
        trekNativeAd.trekOmFactory = newTrekOmFactory
    }

    /**
     * Registers the view, starts the session, then sends loaded events. This does nothing once
     * destroy has cleared the factory.
     */
    private fun buildOmTracker(viewGroup: View) {
        trekNativeAd.trekOmFactory?.apply {
            registerAdView(viewGroup)
            startAdSession()
            loadedAdEvents()
        }
    }

    /**
     * Either side may be null, in which case only the other receives the view.
     */
    fun addFriendlyObstruction(view: View) {
        trekNativeAd.trekOmFactory?.addFriendlyObstruction(view)
        trekMediaView?.addFriendlyObstruction(view)
    }

    /**
     * Impression tracking is cancelled first, then both listeners are removed and the factory is
     * cleared from the ad. trekMediaView is not nulled, so a second call, such as ON_DESTROY after
     * a manual destroy, calls its destroy again.
     */
    fun destroy() {
        destroyImpressionManager()
        lifecycle?.removeObserverExt(this)
        containerView?.removeOnAttachStateChangeListener(this)
        trekNativeAd.trekOmFactory?.apply {
            removeAllFriendlyObstructions()
            stopAdSession()
            trekNativeAd.trekOmFactory = null
        }

        trekMediaView?.destroy()
    }

    /**
     * Runs before every new tracker is built, so at most one ImpressionTracker is referenced at a
     * time.
     */
    private fun destroyImpressionManager() {
        impressionProvider?.state?.let {
            it.g.cancel()
        }
        impressionProvider = null
    }

    fun launchViewStateTracker(containerView: View, mediaview: TrekMediaView?) {
        trekMediaView = mediaview
        containerView.addOnAttachStateChangeListener(this)
        // Lifecycle is observed only when the view's context is a FragmentActivity. Otherwise only
        // attach and detach drive pause/resume, and lifecycle stays null.
        lifecycle = (containerView.context as? FragmentActivity)?.lifecycle?.also {
            it.addObserverExt(this)
        }
        (containerView as? ViewGroup)?.let {
            // Only direct children are marked, not deeper descendants.
            for (i in 0 until it.childCount) {
                addFriendlyObstruction(it.getChildAt(i))
            }
        }
        trekNativeAd.setNativeAdClickAction(containerView)

        this.containerView = containerView

        // With a media view, impression and OM tracking wait for onLoaded, and the OM tracker
        // registers the media view only for web content. Without one, both start immediately on
        // the container.
        if (mediaview != null) {
            mediaview.setTrekMediaViewListener(object : TrekMediaView.TrekMediaViewListener {
                override fun onLoaded(view: View) {
                    launchImpression(mediaview)
                    if (view is DalvovelWebView) {
                        buildOmTracker(mediaview)
                    } else if (view is DalvovelPlayerView) {
                        mediaview.pause()
                        mediaview.resume()
                    }
                }
            })
            mediaview.load(containerView, trekNativeAd)
        } else {
            launchImpression(containerView)
            buildOmTracker(containerView)
        }
    }

    private var impressionProvider: ImpressionTracker? = null
    private fun launchImpression(view: View) {
        destroyImpressionManager()

        impressionProvider = ImpressionTracker(view).apply {
            val impressionConfig = ImpressionConfig()

            val impDetectPercent = trekNativeAd.impressionSetting.impDetectPercent.getDetectPercent()
            // Out-of-range values, such as 0 or 150, keep ImpressionConfig's default detect
            // percent.
            if (impDetectPercent in 1..100) {
                impressionConfig.detectPercent = impDetectPercent
            }

            trekNativeAd.impressionSetting.impRefreshMillis.let {
                // A refresh interval of 0 or less keeps the default.
                if (it > 0) {
                    impressionConfig.refreshMillis = it
                }
            }

            visibilityTracker = impressionConfig
            // A listener set on the ad replaces this tracker. In that case this class's
            // onImpression and its once-per-instance bookkeeping are skipped.
            listener = trekNativeAd.impressionListener ?: this@ViewStateTracker
            startTracking()
        }
    }

    override fun onImpression(view: View) {
        // The cache maps each id to itself, so a hit means this instance already reported,
        // possibly from another tracker. If LRU eviction removes the id, it can report again.
        if (TrekSdkSettingsUtils.unitInstanceIdCache.get(trekNativeAd.unitInstanceId) == trekNativeAd.unitInstanceId) return
        // A media view reports the impression itself. Otherwise the controller requests the main
        // impression URL and each third-party URL.
        if (trekMediaView != null) {
            trekMediaView?.notifyCatrunImpressionOccurred()
        } else {
            trekNativeAd.trekAdController?.getImpressionEvent(trekNativeAd.impressionUrl)
            trekNativeAd.thirdPartyImpUrls.forEach {
                trekNativeAd.trekAdController?.getThirdPartyImpressionEvent(it)
            }
        }
        trekNativeAd.trekOmFactory?.fireImpression()

        trekNativeAd.trekAdListener?.onAdImpression()
        // The id is recorded only after every notification above has run.
        TrekSdkSettingsUtils.setUnitInstanceIdCache(trekNativeAd.unitInstanceId)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> resume()
            Lifecycle.Event.ON_PAUSE -> pause()
            Lifecycle.Event.ON_DESTROY -> destroy()
            else -> Unit
        }
    }

    /**
     * Attach and detach mirror ON_RESUME and ON_PAUSE.
     */
    override fun onViewAttachedToWindow(v: View) = resume()
    override fun onViewDetachedFromWindow(v: View) = pause()

    fun resume() {
        impressionProvider?.resume()
        trekMediaView?.resume()
    }

    fun pause() {
        impressionProvider?.pause()
        trekMediaView?.pause()
    }
}
