package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' version triple, which the registry doesn't serve (the mediation
 * adapters report their versions in it).
 */
public final class VersionInfo {
    private final int majorVersion;
    private final int minorVersion;
    private final int microVersion;

    public VersionInfo(int majorVersion, int minorVersion, int microVersion) {
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.microVersion = microVersion;
    }
}
