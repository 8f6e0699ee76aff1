/*
 * Asks the system connectivity service whether its active network is connected.
 */
package network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Tells whether the device is online.
 */
object NetworkUtils {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network gives null, which reads as offline.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
