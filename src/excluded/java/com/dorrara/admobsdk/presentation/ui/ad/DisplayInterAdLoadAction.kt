/*
 * Decides, on each call, whether the interstitial for one ad position is skipped, preloaded or
 * shown, using a per-position call count kept in interstitialViewModel.adCounter. Being offline or
 * having a blank unit id ends the call at once in onAdClose. Below the configured
 * interstitialCounter the count is raised, and on the call just before that threshold an ad is
 * loaded if the config is visible and the region allows it. At or above the threshold the ad is
 * shown and the next one is loaded. The callbacks passed in go unchanged to loadAd and showAd, and
 * onAdClose also serves as onShowSplashAdNull.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import android.app.Activity
import android.util.Log
import com.dorrara.admobsdk.data.remote.connection.isConnected
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.utils.country.shouldDisplayInterAd

/**
 * Zero-argument function object that holds one config and the caller's callbacks. Every direct
 * onAdClose call from here passes a unit id or message, the interstitial id (-1 when missing), the
 * position (empty when missing) and false.
 */
private class DisplayInterAdLoadAction(
    private val onAdClose: (
        String,
        Int,
        String,
        Boolean,
    ) -> Unit,
    private val selectedAdConfig: AdConfigs?,
    private val onAdLoaded: () -> Unit,
    private val onAdLoadFailed: (String) -> Unit,
    private val onAdFailedToShowFullScreenContent: () -> Unit,
) : () -> Unit {
    /**
     * The connection check comes first, so an offline device never touches the counter.
     * Unqualified interstitialViewModel and context resolve through the AdWrapper receiver of run.
     */
    override fun invoke() {
        AdWrapper.run {
            // Offline: reports a close with the no-unit message instead of the real unit id, and
            // leaves the counter unchanged.
            if (!AdWrapper.context.isConnected()) {
                onAdClose(
                    "No Ad Unit Id Found",
                    selectedAdConfig?.interstitialAdId ?: -1,
                    selectedAdConfig?.adPosition ?: "",
                    false,
                )
            } else if (selectedAdConfig?.adUnitId?.isBlank() == true) {
                // A null config does not match this branch, because null == true is false, so it
                // continues to the counter branch below.
                Log.i("pppppp", "ad Id is blank.")
                onAdClose(
                    "No Ad Unit Id Found",
                    selectedAdConfig?.interstitialAdId ?: -1,
                    selectedAdConfig?.adPosition ?: "",
                    false,
                )
            } else {
                // getOrPut stores 0 for a position seen for the first time, and a null config
                // shares the empty-string key.
                val currentCount =
                    interstitialViewModel.adCounter.getOrPut(
                        selectedAdConfig?.adPosition
                            ?: "",
                    ) { 0 }
                // A missing interstitialCounter counts as 0, so a null config or a null counter
                // always goes to the show branch. This is also why the !! on both in the test
                // below cannot throw.
                if (currentCount < (
                        selectedAdConfig?.interstitialCounter
                            ?: 0
                    )
                ) {
                    // The count is raised before the threshold test below, and that test still
                    // uses the value read before the increment.
                    interstitialViewModel.incrementAdCounter(
                        selectedAdConfig?.adPosition ?: "",
                    )

                    // With interstitialCounter 3, currentCount 0 gives 3 and currentCount 1 gives
                    // 2, so those calls only count. currentCount 2 gives 1 and starts the load, so
                    // an ad is already loading before the show branch is reached at currentCount
                    // 3.
                    if (selectedAdConfig!!.interstitialCounter!! - currentCount == 1) {// Load the ad when the counter is one short of the defined show counter
                        // A hidden config loads nothing and reports a close with its real unit id.
                        if (selectedAdConfig.isVisible) {
                            // globalAdTarget skips the region check entirely and loads for any
                            // country.
                            if (selectedAdConfig.globalAdTarget) {
                                // onAdClose is also passed as onShowSplashAdNull, so both outcomes
                                // reach the same caller callback.
                                interstitialViewModel.loadAd(
                                    context = context,
                                    adUnitId = selectedAdConfig.adUnitId,
                                    interstitialAdId = selectedAdConfig.interstitialAdId ?: -1,
                                    adPosition = selectedAdConfig.adPosition,
                                    admobPriority = selectedAdConfig.admobPriority,
                                    isAppLovinIronSourceEnabled =
                                        selectedAdConfig
                                            .isAppLovinIronSourceEnabled,
                                    interAdKeyAppLovin = selectedAdConfig.appLovinInterKey,
                                    appLovinPriority = selectedAdConfig.appLovinPriority,
                                    ironSourcePriority = selectedAdConfig.ironSourcePriority,
                                    interAdCounter = selectedAdConfig.interstitialCounter,
                                    reloadState = selectedAdConfig.reload,
                                    preloadState = selectedAdConfig.preLoad,
                                    onAdLoaded = onAdLoaded,
                                    onAdLoadFailed = onAdLoadFailed,
                                    onAdFailedToShowFullScreenContent =
                                        onAdFailedToShowFullScreenContent,
                                    onAdClose = onAdClose,
                                    onShowSplashAdNull = onAdClose,
                                )
                            } else {
                                // Otherwise the country list is tested together with the continent
                                // list against the context; false means nothing is loaded.
                                val showAdByRegion =
                                    selectedAdConfig.countryTargetingInterAd.shouldDisplayInterAd(
                                        selectedAdConfig.continentTargetingInterAd,
                                        context,
                                    )
                                if (showAdByRegion) {
                                    // Same loadAd call as the global branch; only the region gate
                                    // differs.
                                    interstitialViewModel.loadAd(
                                        context = AdWrapper.context,
                                        adUnitId = selectedAdConfig.adUnitId,
                                        interstitialAdId = selectedAdConfig.interstitialAdId ?: -1,
                                        adPosition = selectedAdConfig.adPosition,
                                        admobPriority = selectedAdConfig.admobPriority,
                                        isAppLovinIronSourceEnabled =
                                            selectedAdConfig
                                                .isAppLovinIronSourceEnabled,
                                        interAdKeyAppLovin = selectedAdConfig.appLovinInterKey,
                                        appLovinPriority = selectedAdConfig.appLovinPriority,
                                        ironSourcePriority = selectedAdConfig.ironSourcePriority,
                                        interAdCounter = selectedAdConfig.interstitialCounter,
                                        reloadState = selectedAdConfig.reload,
                                        preloadState = selectedAdConfig.preLoad,
                                        onAdLoaded = onAdLoaded,
                                        onAdLoadFailed = onAdLoadFailed,
                                        onAdFailedToShowFullScreenContent =
                                            onAdFailedToShowFullScreenContent,
                                        onAdClose = onAdClose,
                                        onShowSplashAdNull = onAdClose,
                                    )
                                } else {
                                    // A blocked region only logs here, and the caller still gets
                                    // the onAdClose that follows this block.
                                    Log.i(
                                        "TARGET",
                                        "Ad is not allowed to be displayed for this region",
                                    )
                                }
                            }
                        } else {
                            onAdClose(
                                selectedAdConfig.adUnitId,
                                selectedAdConfig.interstitialAdId ?: -1,
                                selectedAdConfig.adPosition,
                                false,
                            )
                        }
                    }

                    // Reached on every call below the threshold, whether or not a load was started
                    // above, and tells the caller to go on without an ad this time.
                    onAdClose(
                        selectedAdConfig.adUnitId,
                        selectedAdConfig.interstitialAdId ?: -1,
                        selectedAdConfig.adPosition,
                        false,
                    )
                } else {// Show the ad, then load the next one
                    // The show branch is also reached with a null config, because its threshold
                    // falls back to 0. The return stops before setForShow, showAd and the Activity
                    // cast.
                    if (selectedAdConfig == null) {
                        onAdClose("No Ad Unit Id Found", -1, "", false)
                        return
                    }
                    // setForShow runs first, with the same position that showAd then receives.
                    interstitialViewModel.setForShow(selectedAdConfig.adPosition)
                    // The cast requires AdWrapper.context to be an Activity here; otherwise a
                    // ClassCastException is thrown. adsCounter passes the configured threshold, or
                    // 0 if it is unset.
                    interstitialViewModel.showAd(
                        activity = context as Activity,
                        adUnitId =
                            selectedAdConfig
                                ?.adUnitId
                                .orEmpty(),
                                interAdId = selectedAdConfig?.interstitialAdId ?: -1,
                                interAdKey = selectedAdConfig.appLovinInterKey,
                                admobPriority = selectedAdConfig.admobPriority,
                                appLovinPriority = selectedAdConfig.appLovinPriority,
                                ironSourcePriority = selectedAdConfig.ironSourcePriority,
                                isAppLovinIronSourceEnabled =
                                    selectedAdConfig
                                        .isAppLovinIronSourceEnabled,
                                        adPosition =
                                            selectedAdConfig?.adPosition
                                                .orEmpty(),
                                                preloadState = selectedAdConfig.preLoad,
                                                reloadState = selectedAdConfig.reload,
                                                onAdLoaded = onAdLoaded,
                                                onAdLoadFailed = onAdLoadFailed,
                                                onAdClose = onAdClose,
                                                onShowSplashAdNull = onAdClose,
                                                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                                                adsCounter = selectedAdConfig?.interstitialCounter ?: 0,
                    )

                    // Right after showAd, the next ad is requested through the same gates as the
                    // load branch above. A hidden config stops here with no further callback.
                    if (selectedAdConfig?.isVisible == true) {// Load the next ad
                        // globalAdTarget again skips the region checks.
                        if (selectedAdConfig.globalAdTarget) {
                            interstitialViewModel.loadAd(
                                context = AdWrapper.context,
                                adUnitId = selectedAdConfig.adUnitId,
                                interstitialAdId = selectedAdConfig.interstitialAdId ?: -1,
                                adPosition = selectedAdConfig.adPosition,
                                admobPriority = selectedAdConfig.admobPriority,
                                isAppLovinIronSourceEnabled =
                                    selectedAdConfig
                                        .isAppLovinIronSourceEnabled,
                                interAdKeyAppLovin = selectedAdConfig.appLovinInterKey,
                                appLovinPriority = selectedAdConfig.appLovinPriority,
                                ironSourcePriority = selectedAdConfig.ironSourcePriority,
                                interAdCounter = selectedAdConfig.interstitialCounter,
                                reloadState = selectedAdConfig.reload,
                                preloadState = selectedAdConfig.preLoad,
                                onAdLoaded = onAdLoaded,
                                onAdLoadFailed = onAdLoadFailed,
                                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                                onAdClose = onAdClose,
                                onShowSplashAdNull = onAdClose,
                            )
                        } else {
                            // Same region test as in the load branch, using the country and
                            // continent lists.
                            val showAdByRegion =
                                selectedAdConfig.countryTargetingInterAd.shouldDisplayInterAd(
                                    selectedAdConfig.continentTargetingInterAd,
                                    AdWrapper.context,
                                )
                            if (showAdByRegion) {
                                interstitialViewModel.loadAd(
                                    context = AdWrapper.context,
                                    adUnitId = selectedAdConfig.adUnitId,
                                    interstitialAdId = selectedAdConfig.interstitialAdId ?: -1,
                                    adPosition = selectedAdConfig.adPosition,
                                    admobPriority = selectedAdConfig.admobPriority,
                                    isAppLovinIronSourceEnabled =
                                        selectedAdConfig
                                            .isAppLovinIronSourceEnabled,
                                    interAdKeyAppLovin = selectedAdConfig.appLovinInterKey,
                                    appLovinPriority = selectedAdConfig.appLovinPriority,
                                    ironSourcePriority = selectedAdConfig.ironSourcePriority,
                                    interAdCounter = selectedAdConfig.interstitialCounter,
                                    reloadState = selectedAdConfig.reload,
                                    preloadState = selectedAdConfig.preLoad,
                                    onAdLoaded = onAdLoaded,
                                    onAdLoadFailed = onAdLoadFailed,
                                    onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                                    onAdClose = onAdClose,
                                    onShowSplashAdNull = onAdClose,
                                )
                            } else {
                                // Blocked region: nothing is loaded and no callback follows,
                                // because showAd has already been called.
                                Log.i(
                                    "TARGET",
                                    "Ad is not allowed to be displayed for this region",
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
