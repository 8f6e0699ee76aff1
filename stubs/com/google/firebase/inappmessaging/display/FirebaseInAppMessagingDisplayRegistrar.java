package com.google.firebase.inappmessaging.display;

/**
 * Stand-in for Firebase In-App Messaging Display's component registrar
 * (firebase-inappmessaging-display, not served here). The app shows no in-app messages.
 */
public class FirebaseInAppMessagingDisplayRegistrar {
    /** The registrar's message display component for a container, as the compiled code calls it; there is none. */
    public static Object a(FirebaseInAppMessagingDisplayRegistrar registrar, Object container) {
        return null;
    }
}
