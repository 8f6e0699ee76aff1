/*
 * Builds a Device snapshot of the host and keeps it in a mutable singleton property. The snapshot
 * holds the ANDROID_ID, app version, model, OS release, manufacturer, connection type, carrier and
 * SDK level. setDevice fills it using the ad ID already stored in preferences, then calls getAdId,
 * which starts an IO coroutine that fetches a fresh ID, stores it and writes it into device.adID.
 * The lookup helpers swallow exceptions and return defaults, and setDevice turns their nulls into
 * "".
 */
package com.dalvovel.net.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import com.dalvovel.net.dto.Device
import com.dalvovel.net.extension.getVersionName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DeviceUtils {
    private val TAG = DeviceUtils::class.java.simpleName
    /**
     * Holds a default Device until setDevice runs.
     */
    var device: Device = Device()
        private set
    /**
     * Maps TelephonyManager subtypes to a generation label. A subtype missing from the map leaves
     * getDeviceNetworkCondition at "UNKNOWN".
     */
    private val networkTypeMap = mapOf(
        1 to "2G", // NETWORK_TYPE_GPRS
        2 to "2G", // NETWORK_TYPE_EDGE
        4 to "2G", // NETWORK_TYPE_CDMA
        11 to "2G", // NETWORK_TYPE_IDEN
        3 to "3G", // NETWORK_TYPE_UMTS
        5 to "3G", // NETWORK_TYPE_EVDO_0
        6 to "3G", // NETWORK_TYPE_EVDO_A
        8 to "3G", // NETWORK_TYPE_HSDPA
        9 to "3G", // NETWORK_TYPE_HSUPA
        10 to "3G", // NETWORK_TYPE_HSPA
        12 to "3G", // NETWORK_TYPE_EVDO_B
        14 to "3G", // NETWORK_TYPE_EHRPD
        17 to "3G", // NETWORK_TYPE_TD_SCDMA
        13 to "4G", // NETWORK_TYPE_LTE
        20 to "5G" // NETWORK_TYPE_NR
    )

    fun setDevice(context: Context) {
        // Reads the ID persisted by an earlier run, or "" on the first run. The background fetch,
        // started once the new Device is assigned, sets device.adID later.
        val adId = PreferencesDataStoreUtils.getAdId(context = context)
        val deviceId = getDeviceId(context=context)
        val appVersion = context.getVersionName()
        val deviceModel = Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        val brand = Build.MANUFACTURER
        val networkCondition = getDeviceNetworkCondition(context = context)
        val deviceOperator = getDeviceOperator(context = context)
        val sdkInt = Build.VERSION.SDK_INT
        device =
            Device(
                adID = adId,
                appVersion = appVersion,
                deviceBrand = brand,
                deviceID = deviceId ?: "",
                deviceModel = deviceModel,
                networkCond = networkCondition ?: "",
                networkOperator = deviceOperator ?: "",
                osVersion = osVersion,
                SDK_INT = sdkInt
            )
        // The returned string is discarded; only the background update matters here.
        getAdId(context = context)
    }

    /**
     * Returns "" if the telephony service lookup throws.
     */
    fun getDeviceOperator(context: Context): String? {
        var networkOperator = ""
        try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            networkOperator = tm.networkOperator
        } catch (e: Exception) {

        }
        return networkOperator
    }
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String? {
        // Returns "" if the lookup throws, or whatever Settings returns, which may be null.
        var android_id  : String? =""
        try {
            android_id  = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {

        }
        return android_id
    }

    fun getDeviceNetworkCondition(context: Context): String? {
        // "UNKNOWN" is kept when there is no manager, no connected network, or a connected network
        // that is neither mobile nor Wi-Fi.
        var networkCondition: String? = "UNKNOWN"
        try {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

            // 如果 connectivityManager 為空，表示無法取得網路狀態
            if (connectivityManager == null) {
                return networkCondition
            }

            @Suppress("DEPRECATION")
            val activeNetwork = connectivityManager.allNetworkInfo.find { it.isConnected }

            // 如果找不到有連接的網路，也回傳 "UNKNOWN"
            if (activeNetwork == null) {
                return networkCondition
            }

            when(activeNetwork.type) {
                ConnectivityManager.TYPE_MOBILE -> {
                    // For example, mobile subtype 13 gives "4G", while a subtype not in the map
                    // keeps "UNKNOWN".
                    networkCondition = networkTypeMap[activeNetwork.subtype] ?: networkCondition
                }
                ConnectivityManager.TYPE_WIFI -> {
                    networkCondition = "WIFI"
                }
            }
        } catch (e: Exception) {

        }
        return networkCondition
    }

    /**
     * Returns right away with whatever ID is already stored; the fetch runs in a new IO scope and
     * may finish later.
     */
    fun getAdId(context: Context):String {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                PreferencesDataStoreUtils.setAdId(context = context, newAdId = AdvertisingIdClientUtils.getAdvertisingIdInfoCase1(context.applicationContext))
                // Reads the value back from the store; since setAdId skips equal values, this is
                // the fetched ID.
                device.adID =  PreferencesDataStoreUtils.getAdId(context = context)
                Log.i("getAdId","adId : ${device.adID}")
            } catch (e: Exception) {
                // Any failure, including the fallback's IOException, is logged, and the stored ID
                // and device.adID stay unchanged.
                Log.e("getAdId","$e")
            }
        }
        // Runs at the same time as the coroutine, so it may see the old ID or the new one.
        val result = PreferencesDataStoreUtils.getAdId(context = context)
        return if(result == "") "" else result
    }
}
