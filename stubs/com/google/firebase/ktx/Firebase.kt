// Stand-in for the entry object of the Firebase Kotlin extensions (firebase-common-ktx, not served
// here).
package com.google.firebase.ktx

/** Receiver of the extensions, such as Firebase.analytics. */
object Firebase
