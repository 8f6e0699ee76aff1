/*
 * Ad event callbacks with empty default bodies, so implementers override only the events they
 * handle.
 */
package com.dalvovel.net.trek.ads

import com.dalvovel.net.dto.trek.response.TrekNativeAd

interface TrekAdListener {
    fun onAdsLoaded(ads: List<TrekNativeAd>) {}

    fun onAdsFailedToLoad(errorMessages:List<String>) {}

    fun onAdFailedToLoad(errorMessage: String) {}

    fun onAdLoaded(ad: TrekNativeAd) {}

    fun onAdImpression() {}

    fun onAdClicked() {}
}
