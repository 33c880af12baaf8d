package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxAppOpenAd. Every load succeeds on the main thread; showing opens
 * a plain dialog with the word "Ad" that the user closes, reporting displayed and hidden.
 */
public class MaxAppOpenAd {
    private final String adUnitId;
    private final Context context;
    private MaxAdListener listener;
    private boolean ready;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    /**
     * The revenue listener is dropped, so onAdRevenuePaid never fires here, unlike MAX.
     */
    public void setRevenueListener(com.applovin.mediation.MaxAdRevenueListener listener) {}

    public boolean isReady() { return ready; }

    public void destroy() { listener = null; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(ad());
        });
    }

    /**
     * Shows the dialog whether or not a load has finished, and never calls onAdDisplayFailed.
     */
    public void showAd() {
        ready = false;
        MaxAd ad = ad();
        new android.app.AlertDialog.Builder(context).setMessage("Ad").setPositiveButton("Close", null)
                .setOnDismissListener(d -> { if (listener != null) listener.onAdHidden(ad); }).show();
        if (listener != null) listener.onAdDisplayed(ad);
    }

    private MaxAd ad() {
        return new MaxAd() {
            @Override public String getAdUnitId() { return adUnitId; }
            @Override public AppLovinSdkUtils.Size getSize() { return new AppLovinSdkUtils.Size(0, 0); }
        };
    }
}
