package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/** Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoader: every native load succeeds on the main thread with a plain "Ad" native ad. */
public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    /**
     * Always false in this stub; the SDK gives true while a request is in flight.
     */
    public boolean isLoading() { return false; }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(new NativeAd() {});
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are dropped here.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { nativeAdListener = listener; return this; }

        public Builder withAdListener(AdListener listener) { adListener = listener; return this; }

        public Builder withNativeAdOptions(NativeAdOptions options) { return this; }

        public AdLoader build() { return new AdLoader(this); }
    }
}
