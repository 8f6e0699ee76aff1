/*
 * Builds ad requests and routes their results to an app listener. Constructing the Builder wires
 * two Retrofit TrekService instances into a TrekRepository and a TrekAdController, then registers
 * an internal callback on that controller. loadAd and loadAds check the client id, turn a
 * TrekAdRequest plus the builder's placeUid into an AdBo, and hand it to the controller. Results
 * come back through the internal callback, which attaches the current listener and controller to
 * each ad before forwarding it.
 */
package com.dalvovel.net.trek.ads

import android.content.Context

import com.dalvovel.net.dto.trek.request.AdBo
import com.dalvovel.net.dto.trek.request.Payload
import com.dalvovel.net.dto.trek.response.TrekNativeAd
import com.dalvovel.net.model.repository.trek.TrekRepository
import com.dalvovel.net.network.Resource
import com.dalvovel.net.network.RetrofitBuilder
import com.dalvovel.net.service.trek.TrekService
import com.dalvovel.net.trek.ads.controller.trek.TrekAdController
import com.dalvovel.net.utils.DeviceUtils
import com.dalvovel.net.utils.TrekSdkSettingsUtils
import com.dalvovel.net.utils.UserInfoUtils

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory

import okhttp3.MediaType.Companion.toMediaType

import retrofit2.Retrofit

/**
 * Keeps a reference to its Builder rather than copies of its fields, so placeUid is read from the
 * builder on every request.
 */
class TrekAdLoader(private val build: Builder) {

    /**
     * Fails fast with IllegalArgumentException when the client id is empty, before any AdBo is
     * built or sent.
     */
    private fun checkClientId() {
        if (TrekSdkSettingsUtils.clientId.length == 0) {
            throw IllegalArgumentException("The Trek SDK was initialized incorrectly.")
        }
    }

    /**
     * Combines device and user info, fixed SDK version values, the builder's place id and the
     * request's mediation and content fields into one request body.
     */
    private fun getAdBo(request: TrekAdRequest): AdBo {
        return AdBo(
            DeviceUtils.device, UserInfoUtils.userInfo, "android_4.9.0",
            sdkVersionCode = Integer.parseInt("19"),
            mediationVersion = request.mediationVersion,
            mediationVersionCode = request.mediationVersionCode,
            placeUid = build.placeUid,
            payload = Payload(request.category, request.contentUrl, request.contentTitle, request.meta)
        )
    }

    fun loadAd(request: TrekAdRequest) {
        checkClientId()
        build.trekAdController.postAd(getAdBo(request))
    }

    /**
     * count is passed straight to the controller; this class does not check it.
     */
    fun loadAds(request: TrekAdRequest, count: Int) {
        checkClientId()
        build.trekAdController.postAds(getAdBo(request), count)
    }

    class Builder(
        private val context: Context,
        internal var placeUid: String
    ) {
        internal val trekAdController: TrekAdController
        private var trekAdListener: TrekAdListener? = null

        init {

            val trekService = Retrofit.Builder()
                .baseUrl(TrekSdkSettingsUtils.server("https://ads-api.example"))
                .client(RetrofitBuilder.createOkHttpClient())
                .addConverterFactory(
                    TrekSdkSettingsUtils.json.asConverterFactory("application/json".toMediaType())
                )
                .build()
                .create(TrekService::class.java)

            // Same endpoint, but with Retrofit's default HTTP client
            val defaultClientService = Retrofit.Builder()
                .baseUrl(TrekSdkSettingsUtils.server("https://ads-api.example"))
                .addConverterFactory(
                    TrekSdkSettingsUtils.json.asConverterFactory("application/json".toMediaType())
                )
                .build()
                .create(TrekService::class.java)
            val trekRepository = TrekRepository(trekService, defaultClientService)
            trekAdController = TrekAdController(trekRepository)
        }

        private fun initTrekAdListener() {
            trekAdController.setOnTrekAdListener(onTrekAdListener)
        }

        /**
         * Reads trekAdListener at delivery time, so a listener set after construction still
         * receives later results; with no listener set, results are dropped.
         */
        private val onTrekAdListener = object : TrekAdController.OnTrekAdListener {
            override fun onTrekAd(resource: Resource<TrekNativeAd>) {
                // Success with null data and Error with null message return silently; any other
                // resource kind is ignored.
                if(resource is Resource.Success){
                    val ad = resource.data?:return
                    ad.trekAdListener = trekAdListener
                    ad.trekAdController = trekAdController
                    trekAdListener?.onAdLoaded(ad)
                }else if (resource is Resource.Error){
                    val errorMessage = resource.errorMessage?:return
                    trekAdListener?.onAdFailedToLoad(errorMessage)
                }
            }

            override fun onTrekAds(resource: List<Resource<TrekNativeAd>>) {
                // Any ad in the batch counts as success: with two ads and one error, onAdsLoaded
                // gets the two ads and the error is not reported.
                if(resource.isEmpty()){
                    return
                }
                val ads = resource.mapNotNull {
                    it.data
                }
                val errorStringList = resource.mapNotNull {
                    it.errorMessage
                }
                if(ads.isNotEmpty()){
                    ads.forEach {
                        it.trekAdListener = trekAdListener
                        it.trekAdController = trekAdController
                    }
                    trekAdListener?.onAdsLoaded(ads)
                }else if(errorStringList.isNotEmpty()){
                    trekAdListener?.onAdsFailedToLoad(errorStringList)
                }
            }

        }

        /**
         * Must stay below onTrekAdListener, because Kotlin runs initializers in declaration order
         * and calling this from the first init block would register a callback that is still null.
         */
        init {
            initTrekAdListener()
        }

        fun withAdListener(trekAdListener: TrekAdListener): Builder {
            this.trekAdListener = trekAdListener
            return this
        }

        fun build(): TrekAdLoader {
            return TrekAdLoader(this)
        }

    }
}
