package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's settings, which the registry doesn't serve: the ad UI's language.
 */
public interface ImaSdkSettings {
    String getLanguage();

    void setLanguage(String language);
}
