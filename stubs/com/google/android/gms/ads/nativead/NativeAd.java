package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

/** Stand-in for Google Mobile Ads' com.google.android.gms.ads.nativead.NativeAd: a plain ad whose headline is "Ad", with no icon or media. */
public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public String getHeadline() { return "Ad"; }

    public String getBody() { return ""; }

    public String getCallToAction() { return "Close"; }

    public Image getIcon() { return null; }

    public MediaContent getMediaContent() { return null; }

    public ResponseInfo getResponseInfo() { return null; }

    /**
     * Ignored here; the SDK reports paid events to the listener.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {}

    public void destroy() {}
}
