/*
 * Wraps an ExoPlayer StyledPlayerView for a video ad. It hides the default controls, overlays a
 * tappable mute icon, and on initialize hands the ad tag to a PlayerLoader and starts an
 * ImpressionTracker on itself. Visibility percentages that arrive through RatioListener drive
 * playback: the video plays when at least half of it is visible. Mute state changes go through the
 * loader's AudioFocusChangeLoader, so tapping the icon requests or gives up audio focus rather
 * than setting the volume directly. destroy releases the player and cancels the tracker.
 */
package com.dalvovel.net.trek.ads.vast

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.multidex.MultiDex
import com.dalvovel.net.dto.trek.response.TrekNativeAd
import impression.ImpressionTracker
import impression.RatioListener
import java.util.ArrayList
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.ui.AdOverlayInfo
import com.google.android.exoplayer2.ui.StyledPlayerView

class DalvovelPlayerView : StyledPlayerView, RatioListener {

    private val TAG = "DalvovelPlayerView"
    private var playerLoader: PlayerLoader? = null
    private var impressionProvider: ImpressionTracker? = null
    private var volumeImageView = ImageView(context)

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    interface DalvovelPlayerViewListener {
        fun onVideoReady()
    }

    /** Video ready listener */
    private var dalvovelPlayerViewListener: DalvovelPlayerViewListener? = null

    fun setDalvovelPlayerViewListener(dalvovelPlayerViewListener: DalvovelPlayerViewListener?) {
        this.dalvovelPlayerViewListener = dalvovelPlayerViewListener
    }

    private fun init() {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        MultiDex.install(context)
        setUseController(false)
        setVolumeImageView()
    }

    private val friendlyObstructions: MutableList<AdOverlayInfo> = ArrayList()

    /**
     * Registers a view that sits over the video but is declared not to affect viewability;
     * getAdOverlayInfos returns it along with the view's other overlays.
     */
    fun addFriendlyObstructionView(view: View) {
        val friendlyObstruction = AdOverlayInfo(
            view,
            4,
            "Does not impact viewability"
        )
        friendlyObstructions.add(friendlyObstruction)
    }

    override fun getAdOverlayInfos(): MutableList<AdOverlayInfo> {
        // Builds a fresh list with friendly obstructions first, so callers cannot change the
        // stored list.
        val overlayInfos: MutableList<AdOverlayInfo> = ArrayList(friendlyObstructions)
        overlayInfos.addAll(super.getAdOverlayInfos())
        return overlayInfos
    }

    fun initialize(nativeAd: TrekNativeAd) {
        // The loader takes the listener as it stands at this moment, so
        // setDalvovelPlayerViewListener must be called before initialize for the loader to receive
        // it.
        val playerLoader = PlayerLoader(context, dalvovelPlayerViewListener, this, volumeImageView)
        val tagUrl = nativeAd.mediaSrc.getAdTagUri()
        // Without an ad tag URI nothing is prepared or tracked, but the loader is still kept.
        if (tagUrl != null) {
            playerLoader.initializePlayer(tagUrl)
            launchViewabilityTracker(this)
        }
        this.playerLoader = playerLoader

    }

    private fun play() {
        playerLoader?.playPlayer()
    }

    fun pause() {
        playerLoader?.pausePlayer()
    }

    fun resume() {
        impressionProvider?.let { tracker ->
            // Reset the last visible percent so the next check reports again
            tracker.state?.lastPercent = -1
            tracker.scope.launch { tracker.trackVisibility() }
        }
    }

    fun destroy() {
        playerLoader?.releasePlayer()
        destroyViewabilityTracker()
    }

    private fun launchViewabilityTracker(view: View) {
        // Tearing down the old tracker first means repeated initialize calls leave only one active
        // tracker.
        destroyViewabilityTracker()
        (ImpressionTracker(view).also { impressionProvider = it }).apply {
            rootView = this@DalvovelPlayerView
            startTracking()
        }
    }

    private fun destroyViewabilityTracker() {
        impressionProvider?.state?.let { it.g.cancel() }
        impressionProvider = null
    }

    override fun onVisibleRangePercent(percentage: Double) {
        when {
            // The cut-off is 0.5: a report of 0.49 pauses and a report of 0.5 plays.
            percentage >= 0.5 -> play()
            else -> pause()
        }
    }

    override fun onRatio(ratio: Double) {

    }

    private fun setVolumeImageView() {
        // Removing the icon first keeps addView from failing if the icon already has this view as
        // its parent.
        removeView(volumeImageView)
        addView(volumeImageView)

        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.BOTTOM or Gravity.END
        // These margins are raw pixels, not dp.
        params.setMargins(0, 0, 15, 15)
        volumeImageView.layoutParams = params
        volumeImageView.setImageResource(android.R.drawable.ic_lock_silent_mode)
        volumeImageView.setOnClickListener { toggleVolume() }
        addFriendlyObstructionView(volumeImageView)
    }

    fun toggleVolume() {
        val volume = playerLoader?.player?.volume
        // Only a volume of exactly 1 counts as unmuted; a volume of 0, any other value, or no
        // player at all takes the branch that requests focus.
        if (volume == 1f) {
            playerLoader?.audioFocusChangeLoader?.releaseAbandonAudioFocus()
            Log.i(TAG, "Player muted.")
        } else {
            playerLoader?.audioFocusChangeLoader?.requestAudioFocus()
            Log.i(TAG, "Player not muted.")
        }
    }
}
