package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' initialization listener (play-services-ads, not served here). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
