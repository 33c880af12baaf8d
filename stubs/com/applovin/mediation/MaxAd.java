package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

/** Stand-in for AppLovin MAX's com.applovin.mediation.MaxAd. */
public interface MaxAd {
    String getAdUnitId();
    AppLovinSdkUtils.Size getSize();
    /**
     * getNativeAd always gives null in this stub, even for native ads.
     */
    default com.applovin.mediation.nativeAds.MaxNativeAd getNativeAd() { return null; }
}
