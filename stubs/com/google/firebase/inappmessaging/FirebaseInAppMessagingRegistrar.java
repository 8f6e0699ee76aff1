package com.google.firebase.inappmessaging;

/**
 * Stand-in for Firebase In-App Messaging's component registrar (firebase-inappmessaging, not
 * served here). The app shows no in-app messages.
 */
public class FirebaseInAppMessagingRegistrar {
    /** The registrar's in-app messaging component for a container, as the compiled code calls it; there is none. */
    public static Object a(FirebaseInAppMessagingRegistrar registrar, Object container) {
        return null;
    }
}
