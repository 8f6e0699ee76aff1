/*
 * Sends ad tracking calls and ad requests through the repository and passes the ad results to a
 * single registered listener. Each public method launches a coroutine in one shared scope and
 * collects a repository flow inside it. The four tracking methods discard any errors. postAd and
 * postAds forward results to the listener, which must be set before results arrive.
 */
package com.dalvovel.net.trek.ads.controller.trek

import com.dalvovel.net.dto.trek.request.AdBo
import com.dalvovel.net.dto.trek.response.TrekNativeAd
import com.dalvovel.net.model.repository.trek.TrekRepository
import com.dalvovel.net.network.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TrekAdController(private val trekRepository: TrekRepository) {

    private val TAG = "TrekAdController"

    /**
     * SupervisorJob keeps one failed request from cancelling the others, and Main makes listener
     * callbacks run on the main thread.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    /**
     * While this is null, results are dropped.
     */
    private var onTrekAdListener: OnTrekAdListener? = null

    fun getClickEvent(url: String): Job {
        return scope.launch {
            // launchIn(this) makes collection a child of the returned Job, so cancelling it stops
            // the call, and catch ignores errors.
            trekRepository.getClickEvent(url).catch { }.launchIn(this)
        }
    }

    fun getImpressionEvent(url: String): Job {
        return scope.launch {
            trekRepository.getImpressionEvent(url).catch { }.launchIn(this)
        }
    }

    fun getThirdPartyClickEvent(url: String): Job {
        return scope.launch {
            trekRepository.getThirdPartyClickEvent(url).catch { }.launchIn(this)
        }
    }

    fun getThirdPartyImpressionEvent(url: String): Job {
        return scope.launch {
            trekRepository.getThirdPartyImpressionEvent(url).catch { }.launchIn(this)
        }
    }

    fun postAd(bo: AdBo): Job {
        return scope.launch {
            // With no catch, a flow error fails only this job.
            trekRepository.postAd(bo)
                .onEach { onTrekAdListener?.onTrekAd(it) }
                .launchIn(this)
        }
    }

    // Requests maxNumberOfAds ads and delivers them together once every request has emitted
    fun postAds(bo: AdBo, maxNumberOfAds: Int): Job {
        return scope.launch {
            // For example, a count of 3 sends three identical requests, and later emissions
            // re-send the whole list.
            combine(List(maxNumberOfAds) {
                trekRepository.postAd(bo)
            }) { it.toList() }
                .onEach { onTrekAdListener?.onTrekAds(it) }
                .launchIn(this)
        }
    }

    fun setOnTrekAdListener(onTrekAdListener: OnTrekAdListener) {
        // A second call replaces the earlier listener.
        this.onTrekAdListener = onTrekAdListener
    }

    interface OnTrekAdListener {
        /**
         * The empty defaults let an implementer override only the callback it needs.
         */
        fun onTrekAd(resource: Resource<TrekNativeAd>) {}
        fun onTrekAds(resources: List<Resource<TrekNativeAd>>) {}
    }

}
