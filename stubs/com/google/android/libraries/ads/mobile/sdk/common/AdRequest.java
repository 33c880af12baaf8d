package com.google.android.libraries.ads.mobile.sdk.common;

/** Stand-in for Google Mobile Ads (next-gen) com.google.android.libraries.ads.mobile.sdk.common.AdRequest: holds the ad unit id. */
public final class AdRequest {
    private final String adUnitId;

    private AdRequest(String adUnitId) { this.adUnitId = adUnitId; }

    public String getAdUnitId() { return adUnitId; }

    public static final class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) { this.adUnitId = adUnitId; }

        public AdRequest build() { return new AdRequest(adUnitId); }
    }
}
