package com.applovin.sdk;

import android.content.Context;

/** Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinPrivacySettings: keeps nothing. */
public final class AppLovinPrivacySettings {
    public static void setDoNotSell(boolean doNotSell, Context context) {}
    public static void setHasUserConsent(boolean hasUserConsent, Context context) {}
}
