package com.applovin.mediation.nativeAds;

import android.view.View;

/** Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdViewBinder: the layout (by id or as a view) a native ad view is built from. */
public class MaxNativeAdViewBinder {
    final int layoutResId;
    final View mainView;

    private MaxNativeAdViewBinder(int layoutResId, View mainView) {
        this.layoutResId = layoutResId;
        this.mainView = mainView;
    }

    public static class Builder {
        private final int layoutResId;
        private final View mainView;

        public Builder(int layoutResId) { this.layoutResId = layoutResId; this.mainView = null; }
        public Builder(View mainView) { this.layoutResId = 0; this.mainView = mainView; }

        /**
         * Each id setter keeps nothing, so no asset view is ever found or filled, unlike MAX,
         * which binds these ids.
         */
        public Builder setTitleTextViewId(int id) { return this; }
        public Builder setBodyTextViewId(int id) { return this; }
        public Builder setAdvertiserTextViewId(int id) { return this; }
        public Builder setIconImageViewId(int id) { return this; }
        public Builder setMediaContentViewGroupId(int id) { return this; }
        public Builder setCallToActionButtonId(int id) { return this; }

        public MaxNativeAdViewBinder build() { return new MaxNativeAdViewBinder(layoutResId, mainView); }
    }
}
