package com.google.firebase.remoteconfig;

/** Stand-in for a Remote Config live update (firebase-config, not served here); none arrives. */
public abstract class ConfigUpdate {
}
