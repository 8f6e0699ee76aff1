package app.media.support

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands the app's local broadcasts to a listener: the app back in the foreground
 * (m.cna.com.tw.App.ACTION_Back_Foreground) and the network back
 * (m.cna.com.tw.App.ACTION_ACTION_Network_ReConnect).
 */
class AppStateReceiver(private val listener: AppStateListener) : BroadcastReceiver() {
    interface AppStateListener {
        fun onForeground()
        fun onBackground()
        fun onNetworkReConnect()
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "m.cna.com.tw.App.ACTION_Back_Foreground" -> listener.onForeground()
            "m.cna.com.tw.App.ACTION_ACTION_Network_ReConnect" -> listener.onNetworkReConnect()
        }
    }
}
