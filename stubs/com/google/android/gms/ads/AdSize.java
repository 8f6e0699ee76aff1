package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad size (play-services-ads, not served here). */
public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    public AdSize(int width, int height) {
    }
}
