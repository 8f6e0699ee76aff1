/*
 * Keeps one ViewStateTracker per ad in a concurrent map keyed by unitInstanceId.
 * createViewStateTracker overwrites any tracker already stored under the same key. destroyAd calls
 * destroy on the stored tracker, removes it and logs failures instead of throwing them.
 */
package com.dalvovel.net.utils

import android.util.Log
import com.dalvovel.net.dto.trek.response.TrekNativeAd
import java.util.concurrent.ConcurrentHashMap

object TrekAdViewUtils {
    private val TAG = TrekAdViewUtils::class.java.simpleName
    private val concurrentHashMap
    : ConcurrentHashMap<String, ViewStateTracker> =  ConcurrentHashMap()

    fun createViewStateTracker(ad: TrekNativeAd): ViewStateTracker {
        val viewStateTracker = ViewStateTracker(ad)
        concurrentHashMap[ad.unitInstanceId] = viewStateTracker

        Log.i(TAG, "Current count of viewStateTracker: ${concurrentHashMap.count()}")
        return viewStateTracker
    }

    fun destroyAd(ad: TrekNativeAd) {
        try{
            // An ad with no tracker is skipped by the safe call, and the remove below is then a
            // no-op.
            concurrentHashMap[ad.unitInstanceId]?.destroy()
            // If destroy throws, this line is skipped and the entry stays in the map.
            concurrentHashMap.remove(ad.unitInstanceId)

            Log.i(TAG, "Destroy ad success. Current count of viewStateTracker: ${concurrentHashMap.count()}")
        }catch (e: Exception){
            Log.e(TAG, "$e")
        }

    }
}
