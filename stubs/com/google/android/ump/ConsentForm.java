package com.google.android.ump;

/** Stand-in for the User Messaging Platform's consent form (user-messaging-platform, not served here). */
public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
