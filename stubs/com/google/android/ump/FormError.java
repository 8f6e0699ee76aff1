package com.google.android.ump;

/** Stand-in for the User Messaging Platform's error (user-messaging-platform, not served here); none occurs. */
public final class FormError {
}
