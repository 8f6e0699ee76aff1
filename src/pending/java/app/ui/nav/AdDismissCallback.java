package app.ui.nav;

import android.util.Log;

import d7.l_2;

public final class AdDismissCallback extends l_2 {

    public final AdFragment holder;

    public AdDismissCallback(AdFragment holder) {
        this.holder = holder;
    }

    @Override
    public void a() {
        // Called when fullscreen content is dismissed.
        // Make sure to set your reference to null so you don't
        // show it a second time.
        Log.d("showInterstitial","Ad was dismissed.");
        // Cleared before continueAfterAd() so that the code run there sees no ad.
        holder.interstitialAd = null;
        holder.continueAfterAd();
    }

    /**
     * b() also drops the ad but does not call continueAfterAd(), unlike a().
     */
    @Override
    public void b() {
        // Make sure to set your reference to null so you don't
        // show it a second time.
        holder.interstitialAd = null;
    }

    @Override
    public void c() {
    }

}
