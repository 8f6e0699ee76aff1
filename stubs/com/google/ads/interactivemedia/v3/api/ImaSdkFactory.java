package com.google.ads.interactivemedia.v3.api;

/**
 * Stand-in for the IMA SDK's factory, which the registry doesn't serve: it makes the settings that
 * the IMA ads loader takes.
 */
public final class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    private ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings() {
            private String language = "en";

            @Override
            public String getLanguage() {
                return language;
            }

            @Override
            public void setLanguage(String language) {
                this.language = language;
            }
        };
    }
}
