package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAdOptions. */
public final class NativeAdOptions {
    private NativeAdOptions() {}

    public static final class Builder {
        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
