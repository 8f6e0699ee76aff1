/*
 * Shows one native ad inside an inflated layout, either in a video player or in a web view, with a
 * background image on top until the content is ready. `load` clears earlier state with `destroy`,
 * then posts a Runnable to the given container. When it runs, the Runnable sizes the root, sets
 * the background image and starts the player or the web view, chosen by `isVideoAd`. When that
 * child reports ready, the background fades to transparent and the animator listener set up in
 * `init` hides it. The registered `TrekMediaViewListener` then gets `onLoaded` with the child
 * view. `pause`, `resume` and `destroy` go to both children, whichever one is in use.
 */
package com.dalvovel.net.trek.ads

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.dalvovel.net.databinding.ViewDalvovelMediaBinding
import com.dalvovel.net.dto.trek.response.TrekNativeAd
import com.dalvovel.net.extension.resize
import com.dalvovel.net.extension.setImage
import com.dalvovel.net.trek.ads.base.TrekBaseView
import com.dalvovel.net.trek.ads.vast.DalvovelPlayerView
import com.dalvovel.net.trek.ads.webview.DalvovelWebView

class TrekMediaView : TrekBaseView {
    private var TAG = "TrekMediaView"
    /**
     * Gets `onLoaded` once the player or web view reports ready; while null, those notifications
     * are dropped.
     */
    private var trekMediaViewListener: TrekMediaViewListener? = null
    /**
     * Kept together with `containerView` so that `destroy` can remove a posted Runnable that has
     * not run yet.
     */
    private var containerViewRunnable: Runnable? = null
    private var containerView: View? = null
    private var viewBinding: ViewDalvovelMediaBinding? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(
        context: Context,
        set: AttributeSet?
    ) : super(context, set) {
        init()
    }

    @SuppressLint("CustomViewStyleable")
    constructor(
        context: Context,
        set: AttributeSet?,
        i: Int
    ) : super(context, set, i) {
        init()
    }

    private fun init() {
        // Passing true attaches the inflated layout directly to this view.
        viewBinding = ViewDalvovelMediaBinding.inflate(LayoutInflater.from(context), this, true)
        // The height wraps content until `load` resizes the root; constraints on all four sides
        // centre it in the parent.
        viewBinding?.root?.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT

        ).apply {
            startToStart = ConstraintSet.PARENT_ID
            topToTop = ConstraintSet.PARENT_ID
            endToEnd = ConstraintSet.PARENT_ID
            bottomToBottom = ConstraintSet.PARENT_ID
        }
        tag = TAG

        // `View.animate()` returns the same animator for a view each time, so this listener also
        // fires after the later fades started in `onVideoReady` and `onPageLoaded`.
        initAnimatorListener()

    }

    /**
     * Only the player gets the obstruction; the web view is not told about it.
     */
    fun addFriendlyObstruction(view: View) {
        viewBinding?.dalvovelPlayerView?.addFriendlyObstructionView(view)
    }

    /**
     * Removes any runnable already posted to the container before clearing the runnable field.
     */
    fun destroy() {
        containerViewRunnable?.let { containerView?.removeCallbacks(it) }
        containerViewRunnable = null

        viewBinding?.dalvovelPlayerView?.destroy()
        viewBinding?.dalvovelWebView?.destroy()

        viewBinding?.dalvovelPlayerView?.visibility = GONE
        viewBinding?.dalvovelWebView?.visibility = GONE
        viewBinding?.backgroundHolder?.visibility = GONE
    }

    private fun initAnimatorListener() {
        viewBinding?.backgroundHolder?.animate()?.setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // GONE takes the faded background out of layout, so it no longer covers the player or
            // web view.
            override fun onAnimationEnd(animation: Animator) {
                viewBinding?.backgroundHolder?.visibility = GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    fun load(container: View, ad: TrekNativeAd) {
        // Cancels a Runnable still pending from an earlier `load` and tears down both children
        // before the new ad starts.
        destroy()

        // Posting to the container delays the sizing, so `container.measuredWidth` is read when
        // the Runnable runs rather than when `load` is called.
        containerViewRunnable = Runnable {
            viewBinding?.let {
                // Only the exact string "BANNER" counts. Banners take their fixed size from
                // `mediaSrc`. Any other type passes the container width and the ad's aspect ratio,
                // for example 1080 and the ratio for a 1080-px-wide container.
                val isBanner = ad.adType == "BANNER"
                if (isBanner) {
                    it.root.resize(ad.mediaSrc.width, ad.mediaSrc.height)
                } else {
                    it.root.resize(container.measuredWidth, ad.mediaContentAspectRatio)
                }
                it.backgroundHolder.setImage(ad)
                if (ad.isVideoAd) {
                    loadDalvovelPlayerView(ad)
                } else {
                    loadDalvovelWebView(ad)
                }
            }

        }.also {
            // Stored before posting so that `destroy` knows which view's queue to remove the
            // Runnable from.
            containerView = container
            container.post(it)
        }
    }

    /**
     * Only the web view gets this notification; the player is not told.
     */
    fun notifyCatrunImpressionOccurred() {
        viewBinding?.dalvovelWebView?.notifyCatrunImpressionOccurred()
    }

    fun pause() {
        viewBinding?.dalvovelPlayerView?.pause()
        viewBinding?.dalvovelWebView?.pause()
    }

    fun resume() {
        viewBinding?.dalvovelPlayerView?.resume()
        viewBinding?.dalvovelWebView?.resume()
    }

    fun setTrekMediaViewListener(trekMediaViewListener: TrekMediaViewListener?) {
        this.trekMediaViewListener = trekMediaViewListener
    }

    private fun loadDalvovelPlayerView(ad: TrekNativeAd) {
        viewBinding?.dalvovelPlayerView?.apply {
            // The player fills the root, whose size was already set in the posted Runnable.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                startToStart = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
            }
            visibility = VISIBLE

            setDalvovelPlayerViewListener(object : DalvovelPlayerView.DalvovelPlayerViewListener {
                override fun onVideoReady() {
                    // Fades over 300 ms; when the fade ends, the listener from
                    // `initAnimatorListener` sets the background to GONE.
                    viewBinding?.backgroundHolder?.animate()?.alpha(0.0f)?.setDuration(300)
                    // `this@apply` is the player view, so the listener gets the view that actually
                    // shows the content.
                    trekMediaViewListener?.onLoaded(this@apply)
                }
            })
            initialize(ad)
        }
    }

    private fun loadDalvovelWebView(ad: TrekNativeAd) {
        viewBinding?.dalvovelWebView?.apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                startToStart = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
                endToEnd = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
            }
            visibility = VISIBLE

            dalvovelWebViewListener = object : DalvovelWebView.DalvovelWebViewListener {
                override fun onPageLoaded() {
                    // The receiver is qualified because inside `apply` the receiver is the web
                    // view.
                    this@TrekMediaView.viewBinding?.backgroundHolder?.animate()?.alpha(0.0f)?.setDuration(300)
                    trekMediaViewListener?.onLoaded(this@apply)
                }

                override fun onClicked() {
                    // Clicks and click URLs go to the ad's own listener and controller; if either
                    // is null, nothing happens.
                    ad.trekAdListener?.onAdClicked()
                }

                override fun onSendUrlClc(url: String) {
                    ad.trekAdController?.getClickEvent(url)
                }

            }
            loadAd(ad)
        }
    }

    /**
     * The default empty body lets implementers leave `onLoaded` out.
     */
    interface TrekMediaViewListener {
        fun onLoaded(view: View) {}
    }
}
