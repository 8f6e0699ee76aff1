package com.google.firebase.remoteconfig;

/** Stand-in for Remote Config's handle on an added live-update listener (firebase-config, not served here). */
public interface ConfigUpdateListenerRegistration {
    void remove();
}
