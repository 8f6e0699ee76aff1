/*
 * Performs one-time SDK setup: it stores the client ID, starts OM, captures device info, prepares
 * caches and the default user agent, then notifies the listener and logs a summary. The stored
 * applicationContext doubles as the done flag, so repeated calls only replace the client ID and
 * notify again.
 */
package com.dalvovel.net.trek

import android.content.Context
import android.os.Build
import android.util.Log
import com.dalvovel.net.trek.om.TrekOmLauncher
import com.dalvovel.net.utils.DeviceUtils
import com.dalvovel.net.utils.TrekSdkSettingsUtils
import java.util.Locale

object TrekAds {

    /**
     * Stays null until a setup pass reaches its last step.
     */
    var applicationContext: Context? = null
        private set

    private const val TAG = "TrekAds"

    /**
     * Full setup runs until one call has completed it; later calls just replace the ID
     * and notify the listener.
     */
    fun initialize(context: Context, clientId: String, listener: OnInitializationCompleteListener) {
        try {
            if (applicationContext != null) {
                TrekSdkSettingsUtils.setClientId(clientId)
                listener.onInitializationComplete()
            } else {
                // This local shadows the property, which is assigned only at the end.
                val applicationContext = context.applicationContext
                TrekSdkSettingsUtils.apply {
                    setClientId(clientId)
                }
                TrekOmLauncher.activateOm(applicationContext)
                // Must precede printInitializedLog, which reads DeviceUtils.device.
                DeviceUtils.setDevice(applicationContext)
                TrekSdkSettingsUtils.apply {
                    initImageCache(applicationContext)
                    initUnitInstanceIdCache(applicationContext)
                    // RetrofitBuilder's request interceptor sends this value as User-Agent.
                    setDefaultUserAgent(applicationContext)
                }

                // If the listener or the log throws, the flag stays unset and the next call
                // repeats full setup.
                listener.onInitializationComplete()
                printInitializedLog()

                TrekAds.applicationContext = applicationContext
            }
        } catch (e: Exception) {
            // Rethrows as a plain Exception whose message is the original toString().
            throw Exception(e.toString())
        }
    }

    /**
     * Keep in step with the x-dalvovel-version header and the init log.
     */
    fun getSdkVersion(): String = "4.9.0"

    /**
     * Called synchronously on the caller's thread in both branches.
     */
    interface OnInitializationCompleteListener {
        fun onInitializationComplete()
    }

    private fun printInitializedLog() {

        val sdkVersionsLog = "===SDK Versions===\n" +
                "Trek SDK Version: 4.9.0\n" +
                "Trek SDK Version Code: 19\n" +
                "OM SDK Version: 1.3.37-Example\n" +
                "ExoPlayer SDK Version: 2.18.1\n"

        // There is no trailing newline here because deviceInfoLog starts with one.
        val trekSdkSettingsLog = "===Trek SDK Settings===\n" +
                "Client ID: ${TrekSdkSettingsUtils.clientId}"

        // Includes the advertising ID and device ID in the logcat output.
        val deviceInfoLog = "\n===Device Info===\n" +
                "OS Version: ${DeviceUtils.device.osVersion}\n" +
                "API Level: ${DeviceUtils.device.SDK_INT}\n" +
                "Build ID: ${Build.ID}\n" +
                "GAID: ${DeviceUtils.device.adID}\n" +
                "Device ID: ${DeviceUtils.device.deviceID}\n" +
                "Device Brand: ${DeviceUtils.device.deviceBrand}\n" +
                "Device Model: ${DeviceUtils.device.deviceModel}\n" +
                "Network Cond: ${DeviceUtils.device.networkCond}\n" +
                "Locale: ${Locale.getDefault()}\n"

        val initializedLog = "[TrekSdk]\n" +
                "========================================\n" +
                "=====Trek SDK=====\n" +
                "${sdkVersionsLog}" +
                "${trekSdkSettingsLog}" +
                "${deviceInfoLog}" +
                "========================================\n"

        Log.i(TAG, initializedLog)
    }

}
