package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad listener (play-services-ads, not served here). */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
