/*
 * Handles the display lifecycle of one AdMob rewarded ad. Each stage resets flags on the shared
 * RewardedAdViewModel and sends an analytics event. AdMobLoadCallback builds this callback with
 * the same settings it received. After dismissal the ad is cleared from the view model; if reload
 * is set and the unit id is not empty, loadAdMob is called again with those settings. Revenue goes
 * to AppFlyerInitialize.logRevenueData through a paid-event listener attached at impression.
 */
package com.dorrara.admobsdk.presentation.ui.rewarded.presentation

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.utils.Constant

/**
 * Eight of the fields (context, the priorities, the AppLovin settings, onAdLoaded and onAdFailed)
 * are used only to pass unchanged to the reload in onAdDismissedFullScreenContent.
 */
class AdMobFullScreenCallback(
    private val viewModel: RewardedAdViewModel,
    private val onAdClose: (String, Int, String, Boolean) -> Unit,
    private val adUnitId: String,
    private val rewardedAdId: Int,
    private val adPosition: String,
    private val reload: Boolean,
    private val context: Context,
    private val admobPriority: Int,
    private val isAppLovinIronSourceEnabled: Boolean,
    private val appLovinInterId: String,
    private val appLovinPriority: Int,
    private val ironSourcePriority: Int,
    private val onAdLoaded: () -> Unit,
    private val onAdFailed: (String) -> Unit,
    private val onAdFailedToShowFullScreenContent: () -> Unit
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        viewModel._isAdLoading.value = false
        Constant.customLogEvent("admob_rewarded_ad_on_ad_clicked", adUnitId, "admob")
    }

    /**
     * onAdClose receives true because the ad was actually shown. rewardedAd and isAdLoaded are
     * cleared afterwards, because a shown AdMob rewarded ad cannot be shown again.
     */
    override fun onAdDismissedFullScreenContent() {
        viewModel._isLoading.value = false
        onAdClose(adUnitId, rewardedAdId, adPosition, true)
        viewModel.rewardedAd = null
        viewModel.isAdLoaded = false
        Constant.customLogEvent("admob_rewarded_ad_dismissed_full_screen", adUnitId, "admob")
        Log.i("Rewarded_Priority", "Admob onAdDismissedFullScreenContent")
        // An empty adUnitId skips the reload. With reload false, the view model stays without an
        // ad until the caller loads again.
        if (reload && adUnitId.isNotEmpty()) {
            Log.i("Rewarded_Priority", "Admob Reloading Ad")
            viewModel.loadAdMob(
                context = context,
                adUnitId = adUnitId,
                adPosition = adPosition,
                admobPriority = admobPriority,
                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                appLovinInterId = appLovinInterId,
                appLovinPriority = appLovinPriority,
                ironSourcePriority = ironSourcePriority,
                reload = reload,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                rewardedAdId = rewardedAdId,
                onAdClose = onAdClose
            )
        }
    }

    /**
     * _forShow is cleared along with the loading flags so a pending show request is not left set.
     * The ad object itself stays in rewardedAd.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        viewModel._isLoading.value = false
        viewModel.isAdLoaded = false
        viewModel._forShow.value = false
        Log.i("Rewarded_Priority", "Admob onAdFailedToShowFullScreenContent")
        onAdFailedToShowFullScreenContent.invoke()
        // The AdError code is added to the event name; for example, code 1 gives
        // admob_rewarded_ad_failed_to_show_1.
        Constant.customLogEvent("admob_rewarded_ad_failed_to_show_${adError.code}", adUnitId, "admob")
    }

    override fun onAdImpression() {
        viewModel._isLoading.value = false
        // The paid listener is attached at impression time and keeps its own reference to the ad,
        // so the response info does not depend on rewardedAd still being set.
        viewModel.rewardedAd?.let { ad ->
            ad.setOnPaidEventListener { value -> onAdImpressionLambda(ad, value) }
        }
        Log.i("Rewarded_Priority", "Admob onAdImpression")
        Constant.customLogEvent("admob_rewarded_ad_on_ad_impression", adUnitId, "admob")
    }

    /**
     * isAdLoaded goes false as soon as the ad is on screen, so the view model no longer reports a
     * showable ad.
     */
    override fun onAdShowedFullScreenContent() {
        viewModel._isLoading.value = false
        viewModel.isAdLoaded = false
        Log.i("Rewarded_Priority", "Admob onAdShowedFullScreenContent")
        Constant.customLogEvent("admob_rewarded_ad_on_ad_show_full_screen", adUnitId, "admob")
    }

    companion object {
        /**
         * Reads the adapter response from the ad captured at impression, not from whatever ad the
         * view model holds when revenue arrives.
         */
        private fun onAdImpressionLambda(ad: RewardedAd, value: AdValue) {
            // If responseInfo is null, null adapter info is passed along with the AdValue.
            AppFlyerInitialize.logRevenueData(
                ad.responseInfo?.loadedAdapterResponseInfo,
                value
            )
        }
    }
}
