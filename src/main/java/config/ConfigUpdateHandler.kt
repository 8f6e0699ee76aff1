package config

import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import m.cna.com.tw.App.SplashScreenActivity

/**
 * The splash's listener for Remote Config's live updates: activates each update as it arrives, as
 * MainActivity's listener does, and logs an error. kind is the number the splash passes (2).
 */
class ConfigUpdateHandler(
    @Suppress("UNUSED_PARAMETER") activity: SplashScreenActivity,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        FirebaseRemoteConfig.getInstance().activate()
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        Log.e("Firebase error", error.localizedMessage ?: "")
    }
}
