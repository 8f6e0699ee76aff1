/*
 * Ties a native ad to a view-state tracker. `setNativeAd` tears down the previous ad, stores the
 * new one and builds a tracker through `TrekAdViewUtils`. It then registers the extra views as
 * friendly obstructions and launches the tracker on this view and the media view. Call
 * `setTrekMediaView` before `setNativeAd`, because the media view is read only when the tracker is
 * launched. `pause` and `resume` just go to the current tracker.
 */
package com.dalvovel.net.trek.ads

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dalvovel.net.dto.trek.response.TrekNativeAd
import com.dalvovel.net.trek.ads.base.TrekBaseView
import com.dalvovel.net.utils.TrekAdViewUtils
import com.dalvovel.net.utils.ViewStateTracker

class TrekNativeAdView : TrekBaseView {

    private var TAG = "TrekNativeAdView"

    private var trekMediaView : TrekMediaView? = null
    private var viewStateTracker: ViewStateTracker? = null
    private var trekNativeAd: TrekNativeAd? = null

    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        set: AttributeSet?
    ) : super(context, set)

    @SuppressLint("CustomViewStyleable")
    constructor(
        context: Context,
        set: AttributeSet?,
        i: Int
    ) : super(context, set, i)

    fun destroy() {
        // Does nothing until an ad has been set; `trekNativeAd` itself is kept after the teardown.
        trekNativeAd?.let {
            TrekAdViewUtils.destroyAd(it)
            viewStateTracker?.destroy()
            viewStateTracker = null
        }
    }

    fun pause() {
        viewStateTracker?.pause()
    }

    fun resume() {
        viewStateTracker?.resume()
    }

    /**
     * With the default empty list, no extra obstructions are registered.
     */
    fun setNativeAd(trekNativeAd: TrekNativeAd, views: List<View> = listOf()) {
        destroy()

        this.trekNativeAd = trekNativeAd

        viewStateTracker =
            TrekAdViewUtils.createViewStateTracker(trekNativeAd).apply {
                views.forEach { addFriendlyObstruction(it) }
                // `trekMediaView` may be null here if `setTrekMediaView` was not called first.
                launchViewStateTracker(this@TrekNativeAdView, trekMediaView)
            }
    }

    fun setTrekMediaView(trekMediaView: TrekMediaView?){
        this.trekMediaView = trekMediaView
    }
}
