package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' initialization status (play-services-ads, not served here). */
public interface InitializationStatus {
}
