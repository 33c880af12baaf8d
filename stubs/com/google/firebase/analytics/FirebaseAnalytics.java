package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

/** Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics: records nothing. */
public final class FirebaseAnalytics {
    static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) { return INSTANCE; }

    /**
     * Drops the event; Firebase would record it.
     */
    public void logEvent(String name, Bundle params) {}

    public void setAnalyticsCollectionEnabled(boolean enabled) {}
}
