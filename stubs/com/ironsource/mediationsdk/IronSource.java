package com.ironsource.mediationsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * Stand-in for the ironSource SDK's com.ironsource.mediationsdk.IronSource. Loads succeed on the main thread; a
 * full-screen ad is a plain dialog with the word "Ad" over the activity given to init, closed by the user. Without an
 * activity the show fails, so "show, then continue" paths still continue.
 */
public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER, NATIVE_AD }

    private static Activity activity;
    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoListener rewardedVideoListener;
    private static boolean rewardedVideoAvailable;
    private static boolean interstitialReady;

    /**
     * Keeps the context only when it is an Activity and ignores the app key and ad units, whereas
     * ironSource starts its SDK with them.
     */
    public static void init(Context context, String appKey, AD_UNIT... adUnits) {
        if (context instanceof Activity) activity = (Activity) context;
    }

    public static void setConsent(boolean consent) {}

    public static void addImpressionDataListener(com.ironsource.mediationsdk.impressionData.ImpressionDataListener listener) {}

    public static void removeImpressionDataListener(com.ironsource.mediationsdk.impressionData.ImpressionDataListener listener) {}

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    /**
     * Fills the banner and reports onAdLoaded at once on the calling thread, whereas ironSource
     * loads the banner over the network and answers later.
     */
    public static void loadBanner(IronSourceBannerLayout banner) {
        TextView text = new TextView(banner.getContext());
        text.setText("Ad");
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.LTGRAY);
        banner.removeAllViews();
        banner.addView(text);
        if (banner.getLevelPlayBannerListener() != null) banner.getLevelPlayBannerListener().onAdLoaded(new AdInfo());
    }

    public static void destroyBanner(IronSourceBannerLayout banner) { banner.removeAllViews(); }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) { interstitialListener = listener; }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            interstitialReady = true;
            if (interstitialListener != null) interstitialListener.onAdReady(new AdInfo());
        });
    }

    public static boolean isInterstitialReady() { return interstitialReady; }

    public static void showInterstitial() {
        interstitialReady = false;
        LevelPlayInterstitialListener l = interstitialListener;
        if (l == null) return;
        if (activity == null) { l.onAdShowFailed(new IronSourceError(509, "No activity to show on"), new AdInfo()); return; }
        new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null)
                .setOnDismissListener(d -> l.onAdClosed(new AdInfo())).show();
        l.onAdOpened(new AdInfo());
        l.onAdShowSucceeded(new AdInfo());
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) { rewardedVideoListener = listener; }

    public static void loadRewardedVideo() {
        new Handler(Looper.getMainLooper()).post(() -> {
            rewardedVideoAvailable = true;
            if (rewardedVideoListener != null) rewardedVideoListener.onAdAvailable(new AdInfo());
        });
    }

    public static boolean isRewardedVideoAvailable() { return rewardedVideoAvailable; }

    public static void showRewardedVideo() {
        rewardedVideoAvailable = false;
        LevelPlayRewardedVideoListener l = rewardedVideoListener;
        if (l == null) return;
        if (activity == null) { l.onAdShowFailed(new IronSourceError(509, "No activity to show on"), new AdInfo()); return; }
        new AlertDialog.Builder(activity).setMessage("Ad").setPositiveButton("Close", null)
                .setOnDismissListener(d -> l.onAdClosed(new AdInfo())).show();
        l.onAdOpened(new AdInfo());
        // Rewards as soon as the dialog opens, before the user closes it, whereas ironSource
        // rewards only after the video has been watched.
        l.onAdRewarded(new Placement(), new AdInfo());
    }
}
