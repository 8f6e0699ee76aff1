package com.google.android.gms.ads.mediation;

/** Stand-in for Google Mobile Ads' per-ad-unit adapter settings (see Adapter). */
public final class MediationConfiguration {
}
