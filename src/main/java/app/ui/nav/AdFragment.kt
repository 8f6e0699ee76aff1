package app.ui.nav

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import m.cna.com.tw.App.R

/**
 * The interstitial of the article pages, added by AnalyticsUtil.loadAd: it loads the ad
 * (AdLoadCallback), shows it (AdDismissCallback), and takes itself away when the ad is closed or
 * when none loads, so the screen goes on.
 */
class AdFragment : Fragment() {
    @JvmField
    var interstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InterstitialAd.load(requireContext(), getString(R.string.Interstitial_Android), AdRequest.Builder().build(), AdLoadCallback(this))
    }

    /** Shows the loaded ad; without one the screen goes on at once. */
    fun showAd() {
        val ad = interstitialAd ?: return continueAfterAd()
        ad.setFullScreenContentCallback(AdDismissCallback(this))
        ad.show(requireActivity())
    }

    fun continueAfterAd() {
        if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }
}
