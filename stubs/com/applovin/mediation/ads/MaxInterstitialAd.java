package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxInterstitialAd. Every load succeeds on the main thread; showing opens
 * a plain dialog with the word "Ad" that the user closes, reporting displayed and hidden.
 */
public class MaxInterstitialAd {
    private final String adUnitId;
    private final Context context;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    /**
     * The revenue listener is dropped, so onAdRevenuePaid never fires here, unlike MAX.
     */
    public void setRevenueListener(MaxAdRevenueListener listener) {}

    public boolean isReady() { return ready; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) listener.onAdLoaded(ad());
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }

    /**
     * Shows the dialog whether or not a load has finished, and never calls onAdDisplayFailed.
     */
    public void showAd(Activity activity) {
        ready = false;
        MaxAd ad = ad();
        new android.app.AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null)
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
