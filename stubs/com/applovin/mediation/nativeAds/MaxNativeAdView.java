package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdView: a frame holding the binder's layout. */
public class MaxNativeAdView extends FrameLayout {
    /**
     * Only places the layout; no asset views are looked up or filled.
     */
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        if (binder.mainView != null) {
            if (binder.mainView.getParent() instanceof ViewGroup) ((ViewGroup) binder.mainView.getParent()).removeView(binder.mainView);
            addView(binder.mainView);
        } else if (binder.layoutResId != 0) {
            LayoutInflater.from(context).inflate(binder.layoutResId, this, true);
        }
    }
}
