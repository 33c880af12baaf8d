package com.google.firebase.crashlytics;

/** Stand-in for Firebase's com.google.firebase.crashlytics.FirebaseCrashlytics: reports nothing. */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    /**
     * Ignored here; nothing is ever reported.
     */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {}
}
