package com.google.android.gms.ads.mediation;

/** Stand-in for Google Mobile Ads' adapter start-up callback (see Adapter). */
public interface InitializationCompleteCallback {
}
