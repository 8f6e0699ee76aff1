package app.ui.nav;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdDismissCallback extends FullScreenContentCallback {

    public final AdFragment holder;

    public AdDismissCallback(AdFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        Log.d("showInterstitial","Ad was dismissed.");
        // Cleared before continueAfterAd() so that the code run there sees no ad.
        holder.interstitialAd = null;
        holder.continueAfterAd();
    }

    /**
     * A failed show also drops the ad and calls continueAfterAd(), like a dismissal.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Make sure to set your reference to null so you don't
        // show it a second time.
        holder.interstitialAd = null;
        holder.continueAfterAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

}
