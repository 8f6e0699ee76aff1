package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' full-screen content callback (play-services-ads, not served here). */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
