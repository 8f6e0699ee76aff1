package com.google.firebase.remoteconfig;

/**
 * Stand-in for Remote Config's settings (firebase-config, not served here). Without a server the
 * fetch interval has nothing to limit.
 */
public final class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
