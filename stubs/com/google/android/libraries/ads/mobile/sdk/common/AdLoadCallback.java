package com.google.android.libraries.ads.mobile.sdk.common;

/** Stand-in for Google Mobile Ads (next-gen) com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback: told when an ad has loaded or failed to load. */
public interface AdLoadCallback<T> {
    default void onAdLoaded(T ad) {}

    default void onAdFailedToLoad(LoadAdError adError) {}
}
