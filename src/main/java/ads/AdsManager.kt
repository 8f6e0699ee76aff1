package ads

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's ads consent for a screen, then lets the screen start Mobile Ads.
 */
class AdsManager(private val activity: Activity) {
    @JvmField
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)

    /** Updates the consent state, shows the consent form where it is required, then tells callback. */
    fun load(callback: AdsCallback) {
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { callback.onConsentGathered() } },
            { callback.onConsentGathered() }
        )
    }

    fun initializeAds() {
        MobileAds.initialize(activity) {}
    }
}
