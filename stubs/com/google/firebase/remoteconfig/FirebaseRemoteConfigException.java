package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/** Stand-in for Remote Config's error (firebase-config, not served here). */
public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
