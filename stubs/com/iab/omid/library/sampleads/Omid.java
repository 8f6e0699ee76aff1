package com.iab.omid.library.sampleads;

import android.content.Context;

/**
 * Stand-in for the IAB Open Measurement SDK (the ad SDK's partner build), which the registry
 * doesn't serve. No verification script runs here: the stand-in keeps the state that the ad SDK
 * drives, and measures nothing.
 */
public final class Omid {
    private static boolean active;

    private Omid() {
    }

    public static void activate(Context context) {
        active = true;
    }

    public static boolean isActive() {
        return active;
    }
}
