package com.google.android.libraries.ads.mobile.sdk.appopen;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

/**
 * Stand-in for Google Mobile Ads (next-gen) com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd. No network is
 * reached: every load succeeds on the main thread, and show() opens a plain dialog with the word "Ad" that the
 * user closes, reporting shown and dismissed to the event callback.
 */
public final class AppOpenAd {
    private AppOpenAdEventCallback adEventCallback;

    private AppOpenAd() {}

    public static void load(AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppOpenAd()));
    }

    public AppOpenAdEventCallback getAdEventCallback() { return adEventCallback; }

    public void setAdEventCallback(AppOpenAdEventCallback callback) { adEventCallback = callback; }

    public void show(Activity activity) {
        AppOpenAdEventCallback callback = adEventCallback;
        new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(d -> { if (callback != null) callback.onAdDismissedFullScreenContent(); })
                .show();
        if (callback != null) callback.onAdShowedFullScreenContent();
    }
}
