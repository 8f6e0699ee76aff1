package com.google.firebase.remoteconfig;

/** Stand-in for Remote Config's live-update listener (firebase-config, not served here). */
public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
