package com.ironsource.mediationsdk.ads.nativead;

import android.app.Activity;
import android.net.Uri;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

/** Stand-in for ironSource LevelPlay's com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd: a load answers with a plain ad whose title is "Ad". */
public class LevelPlayNativeAd {
    private final LevelPlayNativeAdListener listener;

    private LevelPlayNativeAd(LevelPlayNativeAdListener listener) { this.listener = listener; }

    public String getTitle() { return "Ad"; }
    public String getBody() { return null; }
    public String getCallToAction() { return null; }
    public Image getIcon() { return null; }

    public void loadAd() { if (listener != null) listener.onAdLoaded(this, new AdInfo()); }

    public void destroyAd() {}

    /** The icon asset: only its address is read. */
    public static class Image {
        public Uri getUri() { return null; }
    }

    public static class Builder {
        private LevelPlayNativeAdListener listener;

        public Builder withActivity(Activity activity) { return this; }
        public Builder withListener(LevelPlayNativeAdListener listener) { this.listener = listener; return this; }
        public LevelPlayNativeAd build() { return new LevelPlayNativeAd(listener); }
    }
}
