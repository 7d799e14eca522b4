package com.google.firebase.analytics;

/** Stand-in for Firebase Analytics: the code only declares a field of this type. */
public final class FirebaseAnalytics {
    private FirebaseAnalytics() {
    }
}
