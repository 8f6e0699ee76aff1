package app.ui.nav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import m.cna.com.tw.App.R;

/**
 * Shows an interstitial ad over the screen it is added to (AnalyticsUtil.loadAd): it loads the ad
 * when it is created, shows it once the screen is in front with the ad loaded, and removes itself
 * when the ad is dismissed.
 */
public final class AdFragment extends Fragment {
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterstitialAd.load(requireContext(), getString(R.string.interstitial_ad), new AdRequest.Builder().build(), new AdLoadCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
            interstitialAd.show(requireActivity());
        }
    }

    /** Lets the screen go on: the fragment leaves it. */
    public void continueAfterAd() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
