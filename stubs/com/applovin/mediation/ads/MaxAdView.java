package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdkUtils;

/** Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxAdView: a banner that loads a plain "Ad" placeholder. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }

    public String getAdUnitId() { return adUnitId; }

    /**
     * The revenue listener is dropped, so onAdRevenuePaid never fires here, unlike MAX.
     */
    public void setRevenueListener(com.applovin.mediation.MaxAdRevenueListener listener) {}

    public void destroy() { removeAllViews(); }

    public void setExtraParameter(String key, String value) {}

    public void stopAutoRefresh() {}

    /**
     * Succeeds at once, calling onAdLoaded before loadAd returns and never onAdLoadFailed; MAX
     * loads over the network and calls back later.
     */
    public void loadAd() {
        removeAllViews();
        TextView text = new TextView(getContext());
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.LTGRAY);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdLoaded(new MaxAd() {
            @Override public String getAdUnitId() { return adUnitId; }
            @Override public AppLovinSdkUtils.Size getSize() { return new AppLovinSdkUtils.Size(320, 50); }
        });
    }
}
