/*
 * Runs one rewarded-ad request from an AdConfigs entry when invoked as a no-argument function.
 * First come guard checks for network and a blank unit id; each reports an unsuccessful close
 * through onAdClose and stops. Next, the shared AdWrapper.rewardedViewModel is asked to show the
 * ad. Last, for visible configs, the same view model is asked to load an ad using the config's
 * priorities and targeting. Global targeting loads without a check; local targeting loads only if
 * shouldDisplayInterAd approves the country and continent lists. The constructor's callbacks are
 * forwarded unchanged to showAd and loadAd.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import android.app.Activity
import android.util.Log

import com.dorrara.admobsdk.data.remote.connection.isConnected
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.utils.country.shouldDisplayInterAd

/**
 * The close callback receives a message, the config's rewardedAdId or -1 when null, the adPosition
 * and a success flag; both early exits below pass false.
 */
internal class DisplayRewardedAdShow(
    val onAdClose: (String, Int, String, Boolean) -> Unit,
    val selectedAdConfig: AdConfigs,
    val onRewardedCallBack: (Int, String) -> Unit,
    val onAdLoadFailed: (String) -> Unit,
    val onAdLoaded: () -> Unit,
    val onAdFailedToShowFullScreenContent: () -> Unit
): () -> Unit {
    override fun invoke() {
        val isConnected = AdWrapper.context.isConnected()
        // The offline check comes first, so no view model call is made without a connection.
        if (!isConnected) {
            onAdClose("No Ad Unit Id Found", selectedAdConfig.rewardedAdId ?: -1, selectedAdConfig.adPosition, false)
            return
        }
        // A unit id that is empty or only whitespace ends the request the same way, before any
        // view model call.
        if (selectedAdConfig.adUnitId.isBlank()) {
            Log.i("pppppp", "ad Id is blank.")
            onAdClose("No Ad Unit Id Found", selectedAdConfig.rewardedAdId ?: -1, selectedAdConfig.adPosition, false)
            return
        }
        // setForShow runs on the shared view model before showAd. The showAd call casts
        // AdWrapper.context to Activity, so that context must be an Activity or the cast throws
        // ClassCastException.
        AdWrapper.rewardedViewModel.setForShow()
        AdWrapper.rewardedViewModel.showAd(
            activity = AdWrapper.context as Activity,
            selectedAdConfig.adUnitId,
            selectedAdConfig.rewardedAdId ?: -1,
            selectedAdConfig.adPosition,
            onRewardedCallBack,
            onAdLoadFailed,
            onAdClose
        )

        // The show request above is made whatever isVisible holds; isVisible gates only the load
        // request below.
        if (!selectedAdConfig.isVisible) {
            return
        }
        // Both branches pass identical arguments to loadAd; they differ only in whether the region
        // check runs first.
        if (selectedAdConfig.globalAdTarget) {
            AdWrapper.rewardedViewModel.loadAd(
                context = AdWrapper.context,
                adId = selectedAdConfig.adUnitId,
                adName = selectedAdConfig.adPosition,
                shouldReload = selectedAdConfig.reload,
                isAppLovinIronSourceEnabledForAdMob = selectedAdConfig.isAppLovinIronSourceEnabled,
                admobPriority = selectedAdConfig.admobPriority,
                appLovinInterstitialKey = selectedAdConfig.appLovinRewardedKey,
                appLovinPriority = selectedAdConfig.appLovinPriority,
                ironSourcePriority = selectedAdConfig.ironSourcePriority,
                globalAdTarget = selectedAdConfig.globalAdTarget,
                countryTargetingInterAd = selectedAdConfig.countryTargetingInterAd,
                continentTargetingInterAd = selectedAdConfig.continentTargetingInterAd,
                onAdLoaded = onAdLoaded,
                onAdLoadFailed = onAdLoadFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                nativeAdLayoutId = selectedAdConfig.rewardedAdId ?: -1,
                onAdClose = onAdClose
            )
        } else if (!selectedAdConfig.globalAdTarget) {
            // ad target local
            val countryTargetingInterAd = selectedAdConfig.countryTargetingInterAd
            val continentTargetingInterAd = selectedAdConfig.continentTargetingInterAd
            // If shouldDisplayInterAd returns false, for example for a region outside both lists,
            // no load is requested and onAdClose is not called; only a log line is written.
            val shouldDisplayAd = shouldDisplayInterAd(countryTargetingInterAd, continentTargetingInterAd, AdWrapper.context)
            if (shouldDisplayAd) {
                AdWrapper.rewardedViewModel.loadAd(
                    context = AdWrapper.context,
                    adId = selectedAdConfig.adUnitId,
                    adName = selectedAdConfig.adPosition,
                    shouldReload = selectedAdConfig.reload,
                    isAppLovinIronSourceEnabledForAdMob = selectedAdConfig.isAppLovinIronSourceEnabled,
                    admobPriority = selectedAdConfig.admobPriority,
                    appLovinInterstitialKey = selectedAdConfig.appLovinRewardedKey,
                    appLovinPriority = selectedAdConfig.appLovinPriority,
                    ironSourcePriority = selectedAdConfig.ironSourcePriority,
                    globalAdTarget = selectedAdConfig.globalAdTarget,
                    countryTargetingInterAd = selectedAdConfig.countryTargetingInterAd,
                    continentTargetingInterAd = selectedAdConfig.continentTargetingInterAd,
                    onAdLoaded = onAdLoaded,
                    onAdLoadFailed = onAdLoadFailed,
                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                    nativeAdLayoutId = selectedAdConfig.rewardedAdId ?: -1,
                    onAdClose = onAdClose
                )
            } else {
                Log.i("TARGET", "Ad is not allowed to be displayed for this region")
            }
        }
    }
}
