/*
 * A banner container that requests native ads through a controller, pairs each returned ad with a
 * new TrekMediaView in a queue, and shows them one at a time. loadAd registers the lifecycle and
 * attach listeners, then either shows the next queued ad or asks the controller for one ad, or two
 * when preload is on. The controller's callback queues the results and calls setView, which
 * disposes of the shown ad, centres the next media view, starts its view-state tracker and
 * schedules a refresh. That refresh calls loadAd again, and pause, resume and destroy stop,
 * restart or release the tracker and timer.
 */
package com.dalvovel.net.trek.ads

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.dalvovel.net.dto.trek.request.AdBo
import com.dalvovel.net.dto.trek.request.Payload
import com.dalvovel.net.dto.trek.response.TrekNativeAd
import com.dalvovel.net.extension.addObserverExt
import com.dalvovel.net.extension.removeObserverExt
import com.dalvovel.net.model.repository.trek.TrekRepository
import com.dalvovel.net.network.Resource
import com.dalvovel.net.network.RetrofitBuilder
import com.dalvovel.net.service.trek.TrekService
import com.dalvovel.net.trek.ads.controller.trek.TrekAdController
import com.dalvovel.net.trek.sealed.RefreshTime
import com.dalvovel.net.utils.DeviceUtils
import com.dalvovel.net.utils.TrekAdViewUtils
import com.dalvovel.net.utils.TrekSdkSettingsUtils
import com.dalvovel.net.utils.UserInfoUtils
import com.dalvovel.net.utils.ViewStateTracker
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import java.util.concurrent.ConcurrentLinkedQueue

class TrekBannerAdView : ConstraintLayout, LifecycleEventObserver, View.OnAttachStateChangeListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var TAG = "TrekBannerAdView"
    private var placeUid = ""
    private var trekAdListener: TrekAdListener? = null
    private var autoRefresh = false
    private var preload = false
    private var currentTrekNativeAd: TrekNativeAd? = null
    private lateinit var trekAdController: TrekAdController
    private var trekAdRequest: TrekAdRequest? = null
    private var lifeCycle: Lifecycle? = null
    private var viewStateTracker: ViewStateTracker? = null
    /**
     * Pending ads waiting to be shown, each with its own media view. With preload, the second ad
     * of a pair stays here until the next refresh, when loadAd shows it without a network request.
     */
    private lateinit var concurrentLinkedQueue: ConcurrentLinkedQueue<Pair<TrekNativeAd, TrekMediaView>>
    /**
     * Holds at most one pending refresh. Only launchRefreshTimer replaces it, and cancelTimer
     * cancels it and sets it to null.
     */
    private var timerScope: CoroutineScope? = null
    private var refreshTime: RefreshTime = RefreshTime.REFRESH_TIME_15000_MS

    init {
        // This service uses the shared OkHttp client. The second service below uses Retrofit's
        // default client. The repository receives both.
        val trekService = Retrofit.Builder()
            .baseUrl(TrekSdkSettingsUtils.server("https://api.example"))
            .client(RetrofitBuilder.createOkHttpClient())
            .addConverterFactory(TrekSdkSettingsUtils.json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(TrekService::class.java)
        val trekAsyncService = Retrofit.Builder()
            .baseUrl(TrekSdkSettingsUtils.server("https://api.example"))
            .addConverterFactory(TrekSdkSettingsUtils.json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(TrekService::class.java)
        val trekRepository = TrekRepository(trekService, trekAsyncService)
        trekAdController = TrekAdController(trekRepository)
        // Set only when the context is a FragmentActivity. In any other context lifecycle events
        // never reach this view, and only window attach and detach drive pause and resume.
        lifeCycle = (context as? FragmentActivity)?.lifecycle
        concurrentLinkedQueue = ConcurrentLinkedQueue()
    }

    private fun cancelTimer() {
        timerScope?.cancel()
        timerScope = null
    }

    private fun createView(trekNativeAd: TrekNativeAd) {
        // The listener is copied onto the ad when it is queued. Calling setAdListener later does
        // not change ads that are already in the queue.
        trekNativeAd.also {
            it.trekAdListener = trekAdListener
            it.trekAdController = trekAdController
        }
        concurrentLinkedQueue.offer(
            Pair(
                trekNativeAd,
                TrekMediaView(context, null).also {
                    it.id = generateViewId()
                }
            )
        )
    }

    private fun getAdBo(trekAdRequest: TrekAdRequest): AdBo {
        return AdBo(
            DeviceUtils.device,
            UserInfoUtils.userInfo,
            "android_4.9.0",
            "19".toInt(),
            trekAdRequest.mediationVersion,
            trekAdRequest.mediationVersionCode,
            placeUid,
            Payload(
                trekAdRequest.category,
                trekAdRequest.contentUrl,
                trekAdRequest.contentTitle,
                trekAdRequest.meta
            )
        )
    }

    private fun launchRefreshTimer(trekAdRequest: TrekAdRequest?) {
        // Cancelling before the autoRefresh check means a call with autoRefresh off still stops
        // any running countdown.
        trekAdRequest ?: return
        cancelTimer()
        if (!autoRefresh) return
        timerScope = CoroutineScope(Dispatchers.Main + SupervisorJob()).apply {
            // After the delay, loadAd runs with the same request. It shows a queued ad or fetches
            // a new one, and setView then calls this method again, so ads rotate every refreshTime
            // (for example 15000 ms) for as long as autoRefresh stays on.
            launch {
                delay(refreshTime.ms)
                loadAd(trekAdRequest)
            }
        }
    }

    private fun setView() {
        currentTrekNativeAd?.also {
            TrekAdViewUtils.destroyAd(it)
            viewStateTracker?.destroy()
            viewStateTracker = null
        }
        // Views are cleared before the queue is polled. If the queue is empty, the layout stays
        // blank, currentTrekNativeAd becomes null and no refresh is scheduled.
        removeAllViews()
        val observerWrapper = concurrentLinkedQueue.poll()
        currentTrekNativeAd = observerWrapper?.first
        val trekMediaView = observerWrapper?.second
        val trekNativeAd = currentTrekNativeAd
        if (trekNativeAd != null && trekMediaView != null) {
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).also {
                it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                addView(trekMediaView, it)
            }
            startViewTracker(trekNativeAd, trekMediaView)
            trekAdListener?.onAdLoaded(trekNativeAd)
            // This uses the request stored by the latest loadAd, not the one that produced this
            // ad.
            launchRefreshTimer(trekAdRequest)
        }
    }

    private fun startViewTracker(trekNativeAd: TrekNativeAd, trekMediaView: TrekMediaView) {
        viewStateTracker = TrekAdViewUtils.createViewStateTracker(trekNativeAd).also {
            // Every child in the layout is registered as a friendly obstruction. After setView
            // that is only the media view just added.
            for (index in 0 until childCount) {
                it.addFriendlyObstruction(getChildAt(index))
            }
            it.launchViewStateTracker(this, trekMediaView)
        }
    }

    private val onTrekAdListener: TrekAdController.OnTrekAdListener =
        object : TrekAdController.OnTrekAdListener {
            override fun onTrekAd(resource: Resource<TrekNativeAd>) {
                if (resource is Resource.Success) {
                    // A success with no data is ignored. Nothing is queued and the listener is not
                    // told.
                    resource.data?.let { trekNativeAd ->
                        createView(trekNativeAd)
                        setView()
                    } ?: return
                } else if (resource is Resource.Error) {
                    // An error with no message is also dropped without calling the listener.
                    resource.errorMessage?.let { errorMessage ->
                        trekAdListener?.onAdFailedToLoad(errorMessage)
                    } ?: return
                }
            }

            // This is the preload path. Every successful ad is queued, and only the first one is
            // shown now.
            override fun onTrekAds(resultResponses: List<Resource<TrekNativeAd>>) {
                if (resultResponses.isEmpty()) return
                val trekNativeAds = mutableListOf<TrekNativeAd>()
                resultResponses.forEach {
                    val trekNativeAd = it.data
                    trekNativeAd?.also {
                        trekNativeAds.add(trekNativeAd)
                    }
                }
                val errorMessages = mutableListOf<String>()
                resultResponses.forEach { trekNativeAdResponse ->
                    trekNativeAdResponse.errorMessage?.also {
                        errorMessages.add(it)
                    }
                }
                if (trekNativeAds.isNotEmpty()) {
                    // 將廣告放到待輪播廣告隊列
                    trekNativeAds.forEach {
                        createView(it)
                    }
                    setView()
                } else if (errorMessages.isNotEmpty()) {
                    // Failure is reported only when no ad in the batch succeeded, and then with
                    // just the first error message.
                    trekAdListener?.onAdFailedToLoad(errorMessages.first())
                }
            }
        }

    fun destroy() {
        cancelTimer()
        currentTrekNativeAd?.apply {
            TrekAdViewUtils.destroyAd(this)
            viewStateTracker?.destroy()
            viewStateTracker = null
        }
        // Queued media views are destroyed and the queue is cleared, so a later loadAd always goes
        // to the network.
        concurrentLinkedQueue.forEach {
            it.second.destroy()
        }
        concurrentLinkedQueue.clear()
        // Unregistering stops ON_DESTROY and attach events from calling back into a destroyed
        // view. A new loadAd registers them again.
        lifeCycle?.removeObserverExt(this)
        removeOnAttachStateChangeListener(this)
        Log.i(TAG, "Banner Ad destroy.")
    }

    fun loadAd(trekAdRequest: TrekAdRequest) {
        // loadAd fails fast when the SDK has no client id, before any listener is registered.
        if (TrekSdkSettingsUtils.clientId.isEmpty()) {
            throw IllegalArgumentException("The Trek SDK was initialized incorrectly.")
        }
        // Remove-then-add keeps a single attach listener even though the refresh timer calls
        // loadAd repeatedly.
        removeOnAttachStateChangeListener(this)
        addOnAttachStateChangeListener(this)
        lifeCycle?.addObserverExt(this)
        this.trekAdRequest = trekAdRequest
        if (concurrentLinkedQueue.isNotEmpty()) {
            setView()
        } else {
            // The listener is set again before each request, so the controller always calls back
            // into this view.
            trekAdController.setOnTrekAdListener(onTrekAdListener)
            if (preload) {
                // Preload asks for two ads in one call. The results arrive through onTrekAds.
                trekAdController.postAds(getAdBo(trekAdRequest), 2)
            } else {
                trekAdController.postAd(getAdBo(trekAdRequest))
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> resume()
            Lifecycle.Event.ON_PAUSE -> pause()
            // An activity destroy releases the ad and unregisters both observers.
            Lifecycle.Event.ON_DESTROY -> destroy()
            else -> {}
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        Log.i(TAG, "Banner Ad attached to window.")
        resume()
    }

    override fun onViewDetachedFromWindow(v: View) {
        Log.i(TAG, "Banner Ad detached from window.")
        pause()
    }

    fun pause() {
        viewStateTracker?.pause()
        // Cancelling drops the remaining countdown. A later resume starts a fresh, full
        // refreshTime delay.
        cancelTimer()
    }

    fun resume() {
        viewStateTracker?.resume()
        // When loadAd has never run, trekAdRequest is null and no timer is started.
        launchRefreshTimer(trekAdRequest)
    }

    /***
     * The callback function for ad loading.
     */
    fun setAdListener(trekAdListener: TrekAdListener?) {
        this.trekAdListener = trekAdListener
    }

    /***
     * Whether to refresh timely.
     */
    fun setAutoRefresh(refresh: Boolean) {
        // Turning this off does not stop a timer that is already running. It takes effect at the
        // next pause, resume or setView.
        this.autoRefresh = refresh
    }

    fun getAutoRefresh(): Boolean {
        return autoRefresh
    }

    /***
     * The id for placing Trek Ad.
     */
    fun setPlaceUid(placeUid: String) {
        this.placeUid = placeUid
    }

    /***
     * Whether to load multiple ads at one time.
     */
    fun setPreload(preload: Boolean) {
        this.preload = preload
    }

    fun getPreload(): Boolean {
        return preload
    }

    fun setRefreshTime(refreshTime: RefreshTime) {
        // The new interval applies only to timers launched after this call.
        this.refreshTime = refreshTime
    }

    fun getRefreshTime(): RefreshTime {
        return refreshTime
    }

}
