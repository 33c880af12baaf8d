package com.applovin.mediation.nativeAds;

/** Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAd. */
public class MaxNativeAd {
    public float getMediaContentAspectRatio() { return 0f; }
}
