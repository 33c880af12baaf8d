package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinSdk: initialising reports a plain configuration. */
public final class AppLovinSdk {
    public interface SdkInitializationListener { void onSdkInitialized(AppLovinSdkConfiguration config); }

    private static final AppLovinSdk INSTANCE = new AppLovinSdk();

    public static AppLovinSdk getInstance(Context context) { return INSTANCE; }

    /**
     * Always reports success with an empty configuration, ignoring the key and settings.
     */
    public void initialize(AppLovinSdkInitializationConfiguration config, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }
}
