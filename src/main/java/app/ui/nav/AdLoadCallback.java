package app.ui.nav;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback
{
    public final AdFragment holder;

    public AdLoadCallback(AdFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(InterstitialAd object)
    {
        InterstitialAd interstitialAd = object;
        // The ad reference stays null until an ad is loaded.
        holder.interstitialAd = interstitialAd;
        holder.showAd();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {
        // A failed load leaves the holder with no ad, and the screen goes on.
        holder.interstitialAd = null;
        holder.continueAfterAd();
    }

}
