package com.google.android.libraries.ads.mobile.sdk.appopen;

/** Stand-in for Google Mobile Ads (next-gen) com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback: told when the ad shows and when it is closed. */
public interface AppOpenAdEventCallback {
    default void onAdShowedFullScreenContent() {}

    default void onAdDismissedFullScreenContent() {}
}
