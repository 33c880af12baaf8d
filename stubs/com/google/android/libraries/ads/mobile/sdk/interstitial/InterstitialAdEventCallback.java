package com.google.android.libraries.ads.mobile.sdk.interstitial;

/** Stand-in for Google Mobile Ads (next-gen) com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback: told when the ad shows and when it is closed. */
public interface InterstitialAdEventCallback {
    default void onAdShowedFullScreenContent() {}

    default void onAdDismissedFullScreenContent() {}
}
