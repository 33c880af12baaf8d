/*
 * Tracks the full-screen life of one loaded AdMob rewarded interstitial, keeping the shared view
 * model's flags in step and sending each event to the log and to Constant.customLogEvent.
 * AdMobLoadCallback creates it after a successful load and hands over every setting it received.
 * Keeping those settings lets dismissal call viewModel.loadAdMob again with identical arguments
 * when reload is set, which starts the next load-and-show cycle. A failed show clears the loading,
 * loaded and show-request flags and calls onFailedToShow. An impression attaches revenue
 * reporting.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.presentation

import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.domain.model.country.inter.ContinentTargetingInterAd
import com.dorrara.admobsdk.domain.model.country.inter.CountryTargetingInterAd
import com.dorrara.admobsdk.utils.Constant

class AdMobFullScreenCallback(
    private val ad: RewardedInterstitialAd,
    private val viewModel: InterstitialRewardedAdViewModel,
    private val onClose: (adUnitId: String,interstitialRewardedAdId: Int,adPosition: String, adDisplayed:Boolean) -> Unit,
    private val adUnitId: String,
    private val interstitialRewardedAdId: Int,
    private val adPosition: String,
    private val reload: Boolean,
    private val context: Context,
    private val admobPriority: Int,
    private val isAppLovinIronSourceEnabled: Boolean,
    private val appLovinInterId: String,
    private val ironSourcePriority: Int,
    private val globalAdTarget: Boolean,
    private val countryTargeting: List<CountryTargetingInterAd>,
    private val continentTargeting: List<ContinentTargetingInterAd>,
    private val onLoaded: () -> Unit,
    private val onFailed: (message: String) -> Unit,
    private val onFailedToShow: () -> Unit
) : FullScreenContentCallback() {
    /** Called when a click is recorded for an ad. */
    override fun onAdClicked() {
        super.onAdClicked()
        viewModel.setAdLoaded(false)
        Log.i("InterRewarded_Priority", "InterstitialRewarded : onAdClicked -> ${ad.toString()}")
        Constant.customLogEvent(
            "admob_inter_re_ad_on_ad_clicked",
            adUnitId,
            "admob"
        )
    }

    /** Called when ad is dismissed. */
    override fun onAdDismissedFullScreenContent() {
        Log.i(
            "InterRewarded_Priority",
            "InterstitialRewarded : onAdDismissedFullScreenContent -> ${ad.toString()}"
        )
        viewModel._isLoading.value = false
        // adDisplayed is true here. This is how callers tell a real close apart from the
        // load-failure path in AdMobLoadCallback, which passes false.
        onClose(adUnitId, interstitialRewardedAdId, adPosition, true) // Notify that the ad was closed
        // The reference is cleared only after onClose returns. Unless the handler changes it,
        // viewModel.interstitialRewardedAd still holds the dismissed ad while onClose runs.
        viewModel.interstitialRewardedAd = null // Clear reference
        viewModel.setAdLoaded(false)
        Constant.customLogEvent(
            "admob_inter_re_ad_dismissed_full_screen",
            adUnitId,
            "admob"
        )
        // An empty adUnitId blocks the reload even when reload is true. The new load gets the same
        // reload flag and callbacks, so every later dismissal repeats this chain.
        // interstitialRewardedAdId fills both transitionAdIndex and interstitialRewardedAdId.
        if (reload && adUnitId.isNotEmpty()) {
            viewModel.loadAdMob(
                context = context,
                adMobRewardedInterstitialAdId = adUnitId,
                adPosition = adPosition,
                admobPriority = admobPriority,
                reload = reload,
                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                appLovinInterId = appLovinInterId,
                transitionAdIndex = interstitialRewardedAdId,
                ironSourcePriority = ironSourcePriority,
                globalAdTarget = globalAdTarget,
                countryTargeting = countryTargeting,
                continentTargeting = continentTargeting,
                onLoaded = onLoaded,
                onFailed = onFailed,
                onFailedToShow = onFailedToShow,
                interstitialRewardedAdId = interstitialRewardedAdId,
                onClose = onClose
            )
        }
    }

    /** Called when ad fails to show. */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        viewModel._isLoading.value = false
        viewModel.setAdLoaded(false)
        // AdMobLoadCallback reads _forShow to decide whether a load failure should call onClose.
        // Clearing it here stops a later load failure from closing a show that has already failed.
        viewModel._forShow.value = false
        Log.i(
            "InterRewarded_Priority",
            "InterstitialRewarded : onAdFailedToShowFullScreenContent -> ${ad.toString()}"
        )
        onFailedToShow()
        // The event name ends with the AdMob error code, so each code becomes a separate event.
        // For example, code 3 logs "admob_inter_re_fail_show_full_sc_3".
        Constant.customLogEvent(
            "admob_inter_re_fail_show_full_sc_${adError.code}",
            adUnitId,
            "admob"
        )
    }

    override fun onAdImpression() {
        // Revenue reporting is attached at impression time, not when the ad loads.
        viewModel._isLoading.value = false
        // The listener reads responseInfo from this callback's own ad when revenue arrives.
        ad.setOnPaidEventListener { adValue ->
            AppFlyerInitialize.logRevenueData(
                ad.responseInfo.loadedAdapterResponseInfo, adValue
            )
        }
        Log.i("InterRewarded_Priority", "InterstitialRewarded : onAdImpression -> ${ad.toString()}")
        Constant.customLogEvent(
            "admob_inter_re_ad_on_ad_impression",
            adUnitId,
            "admob"
        )
    }

    /** Called when ad is shown. */
    override fun onAdShowedFullScreenContent() {
        viewModel._isLoading.value = false
        // Once shown, the ad no longer counts as loaded. Unlike the failed-show path, this path
        // leaves _forShow unchanged.
        viewModel.setAdLoaded(false)
        Log.i(
            "InterRewarded_Priority",
            "InterstitialRewarded : onAdShowedFullScreenContent -> ${ad.toString()}"
        )
        Constant.customLogEvent(
            "admob_inter_re_ad_on_ad_show_full_screen",
            adUnitId,
            "admob"
        )
    }
}
