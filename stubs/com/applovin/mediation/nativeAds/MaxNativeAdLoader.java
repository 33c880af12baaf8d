package com.applovin.mediation.nativeAds;

import android.content.Context;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdkUtils;

/** Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdLoader: a load hands back the given view (its layout shows the word "Ad"). */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) { this.adUnitId = adUnitId; }

    public void setRevenueListener(MaxAdRevenueListener listener) {}

    public void setNativeAdListener(MaxNativeAdListener listener) { this.listener = listener; }

    /**
     * Hands the given view straight back within loadAd with no title, body or media filled in,
     * unlike MAX.
     */
    public void loadAd(MaxNativeAdView view) {
        if (listener != null) listener.onNativeAdLoaded(view, new MaxAd() {
            @Override public String getAdUnitId() { return adUnitId; }
            @Override public AppLovinSdkUtils.Size getSize() { return new AppLovinSdkUtils.Size(360, 88); }
        });
    }

    public void destroy(MaxAd ad) {}
}
