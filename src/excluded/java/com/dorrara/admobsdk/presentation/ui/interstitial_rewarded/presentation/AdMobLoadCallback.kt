/*
 * Receives the outcome of one AdMob rewarded interstitial load and writes it into the shared
 * InterstitialRewardedAdViewModel. On success it stores the ad, the load time and the ready flags,
 * then calls onLoaded. It then attaches an AdMobFullScreenCallback carrying all of its own
 * settings, so later show events and reloads use the same configuration. On failure it clears the
 * ad and flags and reports the message through onFailed. It calls onClose only when a show had
 * been requested while the load was running.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.presentation

import android.content.Context
import android.util.Log

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.dorrara.admobsdk.domain.model.country.inter.ContinentTargetingInterAd
import com.dorrara.admobsdk.domain.model.country.inter.CountryTargetingInterAd
import com.dorrara.admobsdk.utils.Constant

class AdMobLoadCallback(
    private val viewModel: InterstitialRewardedAdViewModel,
    private val onFailed: (message: String) -> Unit,
    private val onClose: (adUnitId: String, interstitialRewardedAdId: Int,adPosition: String, adDisplayed:Boolean) -> Unit,
    private val adUnitId: String,
    private val interstitialRewardedAdId: Int,
    private val adPosition: String,
    private val onLoaded: () -> Unit,
    private val reload: Boolean,
    private val context: Context,
    private val admobPriority: Int,
    private val isAppLovinIronSourceEnabled: Boolean,
    private val appLovinInterId: String,
    private val ironSourcePriority: Int,
    private val globalAdTarget: Boolean,
    private val countryTargeting: List<CountryTargetingInterAd>,
    private val continentTargeting: List<ContinentTargetingInterAd>,
    private val onFailedToShow: () -> Unit
) : RewardedInterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        viewModel.setAdLoaded(false)
        viewModel.interstitialRewardedAd = null
        onFailed(loadAdError.message)
        viewModel._adReadyToShow.value = false
        viewModel._isAdLoading.value = false
        // A true _forShow means a caller was waiting to show this ad. The failure ends that
        // request through onClose with adDisplayed false. onFailed has already run in both cases,
        // unlike the AppLovin listener, which calls only one of the two.
        if (viewModel._forShow.value) {
            viewModel._forShow.value = false
            onClose(adUnitId, interstitialRewardedAdId, adPosition, false)
        }
        // The load error code is appended to the event name, giving one event per code.
        Constant.customLogEvent(
            "admob_inter_re_ad_failed_load_${loadAdError.code}",
            adUnitId,
            "admob"
        )
        Log.i(
            "InterRewarded_Priority",
            "InterstitialRewarded : onAdFailedToLoad -> ${loadAdError.toString()}"
        )
    }

    override fun onAdLoaded(rewardedAd: RewardedInterstitialAd) {
        super.onAdLoaded(rewardedAd)
        viewModel.interstitialRewardedAd = rewardedAd
        Log.i(
            "InterRewarded_Priority",
            "InterstitialRewarded : onAdLoaded -> ${rewardedAd.toString()}"
        )
        viewModel.setAdLoaded(true)
        // Stored as milliseconds since the epoch at the moment the ad became available.
        viewModel.adLoadTime = System.currentTimeMillis()
        // onLoaded runs before _adReadyToShow becomes true. A handler that reads that flag
        // therefore still sees its earlier value.
        onLoaded()
        viewModel._adReadyToShow.value = true
        viewModel._isAdLoading.value = false
        Constant.customLogEvent(
            "admob_inter_re_ad_on_ad_loaded",
            adUnitId,
            "admob"
        )
        // The callback is attached after all flags are set. It receives rewardedAd directly, so it
        // keeps working with the ad after dismissal clears the view model's reference.
        viewModel.interstitialRewardedAd?.fullScreenContentCallback = AdMobFullScreenCallback(
            ad = rewardedAd,
            viewModel = viewModel,
            onClose = onClose,
            adUnitId = adUnitId,
            interstitialRewardedAdId = interstitialRewardedAdId,
            adPosition = adPosition,
            reload = reload,
            context = context,
            admobPriority = admobPriority,
            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
            appLovinInterId = appLovinInterId,
            ironSourcePriority = ironSourcePriority,
            globalAdTarget = globalAdTarget,
            countryTargeting = countryTargeting,
            continentTargeting = continentTargeting,
            onLoaded = onLoaded,
            onFailed = onFailed,
            onFailedToShow = onFailedToShow
        )
    }
}
