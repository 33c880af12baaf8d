/*
 * Receives the result of an AdMob rewarded ad request and writes it into the shared
 * RewardedAdViewModel. On success it stores the ad, records adLoadTime and raises _adReadyToShow.
 * It then attaches an AdMobFullScreenCallback with the same settings, so display events and
 * reloads follow from this load. On failure it clears the ad and flags and reports the message
 * through onAdFailed. If a show was waiting (_forShow), it also ends that show through onAdClose
 * with false.
 */
package com.dorrara.admobsdk.presentation.ui.rewarded.presentation

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.dorrara.admobsdk.utils.Constant

class AdMobLoadCallback(
    private val viewModel: RewardedAdViewModel,
    private val onAdFailed: (String) -> Unit,
    private val onAdClose: (String, Int, String, Boolean) -> Unit,
    private val adUnitId: String,
    private val rewardedAdId: Int,
    private val adPosition: String,
    private val onAdLoaded: () -> Unit,
    private val reload: Boolean,
    private val context: Context,
    private val admobPriority: Int,
    private val isAppLovinIronSourceEnabled: Boolean,
    private val appLovinInterId: String,
    private val appLovinPriority: Int,
    private val ironSourcePriority: Int,
    private val onAdFailedToShowFullScreenContent: () -> Unit
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(p0: LoadAdError) {
        super.onAdFailedToLoad(p0)
        viewModel.rewardedAd = null
        viewModel.isAdLoaded = false
        viewModel._adReadyToShow.value = false
        Log.i("Rewarded_Priority", "Admob onAdFailedToLoad")
        onAdFailed(p0.message)
        viewModel._isAdLoading.value = false
        // _forShow marks a show that was requested while loading. Only in that case is onAdClose
        // called with false, so the waiting show ends instead of staying open.
        if (viewModel._forShow.value) {
            viewModel._forShow.value = false
            onAdClose(adUnitId, rewardedAdId, adPosition, false)
        }
        viewModel._adReadyToShow.value = false
        // For example, LoadAdError code 3 produces the event admob_rewarded_ad_failed_to_load_3.
        Constant.customLogEvent("admob_rewarded_ad_failed_to_load_${p0.code}", adUnitId, "admob")
    }

    override fun onAdLoaded(p0: RewardedAd) {
        super.onAdLoaded(p0)
        viewModel.rewardedAd = p0
        viewModel.isAdLoaded = true
        viewModel._forShow.value = false
        // adLoadTime records when this ad arrived, in epoch milliseconds.
        viewModel.adLoadTime = System.currentTimeMillis()
        onAdLoaded.invoke()
        viewModel._adReadyToShow.value = true
        viewModel._isAdLoading.value = false
        Constant.customLogEvent("admob_rewarded_ad_on_ad_loaded", adUnitId, "admob")
        Log.i("Rewarded_Priority", "Admob onAdLoaded")
        // The callback is attached after the flags are set. It receives every load argument so
        // that a dismissal can reload with identical settings.
        viewModel.rewardedAd?.fullScreenContentCallback = AdMobFullScreenCallback(
            viewModel = viewModel,
            onAdClose = onAdClose,
            adUnitId = adUnitId,
            rewardedAdId = rewardedAdId,
            adPosition = adPosition,
            reload = reload,
            context = context,
            admobPriority = admobPriority,
            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
            appLovinInterId = appLovinInterId,
            appLovinPriority = appLovinPriority,
            ironSourcePriority = ironSourcePriority,
            onAdLoaded = onAdLoaded,
            onAdFailed = onAdFailed,
            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent
        )
    }
}
