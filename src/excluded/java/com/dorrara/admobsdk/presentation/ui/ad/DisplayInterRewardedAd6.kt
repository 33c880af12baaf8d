/*
 * Invoked as a plain no-argument function, the class shows an interstitial rewarded ad through the
 * view model held by AdWrapper, then preloads the next one. It stops early through onAdClose, with
 * false as the last argument, when there is no connection or the ad unit id is blank. Otherwise it
 * calls setForShow and then showAd, passing the constructor callbacks straight through. If the
 * config is visible, it loads the next ad: always when globalAdTarget is set, and otherwise only
 * when the country and continent targeting allow it. AdWrapper's context and view model are the
 * state shared across these calls.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import android.app.Activity
import android.util.Log
import com.dorrara.admobsdk.data.remote.config.RemoteConfig
import com.dorrara.admobsdk.data.remote.connection.isConnected
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.utils.country.shouldDisplayInterAd

class DisplayInterRewardedAd6(
    private val onAdClose: (String, Int, String, Boolean) -> Unit,
    private val selectedAdConfig: AdConfigs,
    private val onRewardedCallBack: (Int, String) -> Unit,
    private val onAdLoadFailed: (error: String) -> Unit,
    private val onAdLoaded: () -> Unit,
    private val onAdFailedToShowFullScreenContent: () -> Unit
) : () -> Unit {


    /**
     * Lets an instance be passed wherever a () -> Unit callback is expected; each call runs one
     * full check, show and preload cycle.
     */
    override fun invoke() {

        showInterRewardedAd()

    }

    private fun showInterRewardedAd() {


        // Without a connection it reports a close right away, with interstitialRewardedId or -1
        // when null, and returns before the view model is touched, so neither show nor preload
        // happens.
        if (!isConnected(AdWrapper.context)) {
            onAdClose("No Ad Unit Id Found",
                selectedAdConfig.interstitialRewardedId ?: -1,
                selectedAdConfig.adPosition,
                false)
            return
        }
        // isBlank also catches whitespace-only ids, for example "  ", which close the same way as
        // an empty id.
        if (selectedAdConfig.adUnitId.isBlank()) {
            Log.i("pppppp", "ad Id is blank.")
            onAdClose("No Ad Unit Id Found",
                selectedAdConfig.interstitialRewardedId ?: -1,
                selectedAdConfig.adPosition,
                false)
            return
        }

        // setForShow is called on the view model just before showAd, on every path that reaches
        // here.
        AdWrapper.interRewardedAdViewModel.setForShow()


        // The context is cast to Activity at this point, so a non-Activity context throws
        // ClassCastException here rather than reaching showAd.
        AdWrapper.interRewardedAdViewModel.showAd(
            AdWrapper.context as Activity,
            onRewardedCallBack,
            selectedAdConfig.adPosition,
            selectedAdConfig.interstitialRewardedId ?: -1,
            selectedAdConfig.adUnitId,
            onAdLoadFailed,
            onAdClose
        )

        // After showing, load the next ad when the config is visible and targeting allows it
        if (selectedAdConfig.isVisible) {
            // With globalAdTarget true, no region check is made and the next ad is loaded for any
            // user.
            if (selectedAdConfig.globalAdTarget) {
                // When RemoteConfig.filteredAppDetail is null, the loader gets an empty AppLovin
                // key and -1 for both the AppLovin and IronSource priorities.
                AdWrapper.interRewardedAdViewModel.loadAd(
                    AdWrapper.context,
                    selectedAdConfig.adUnitId,
                    selectedAdConfig.adPosition,
                    selectedAdConfig.admobPriority,
                    selectedAdConfig.reload,
                    selectedAdConfig.isAppLovinIronSourceEnabled,
                    applovinBannerId = RemoteConfig.filteredAppDetail?.appLovinInterKey ?: "",
                    applovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                    ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                    globalAdTarget = selectedAdConfig.globalAdTarget,
                    countryTargetingInterAd = selectedAdConfig.countryTargetingInterAd,
                    continentTargetingInterAd = selectedAdConfig.continentTargetingInterAd,
                    onAdLoaded = { onAdLoaded() },
                    onAdLoadFailed = { error -> onAdLoadFailed(error) },
                    onAdFailedToShow = { onAdFailedToShowFullScreenContent() },
                    interstitialRewardedId = selectedAdConfig.interstitialRewardedId ?: -1,
                    onAdClose = onAdClose
                )

            } else if (!selectedAdConfig.globalAdTarget) {
                // The decision uses the config's country and continent targeting together with the
                // shared context.
                val isAdAllowed = shouldDisplayInterAd(
                    selectedAdConfig.countryTargetingInterAd,
                    selectedAdConfig.continentTargetingInterAd,
                    AdWrapper.context
                )

                // A refused region only skips the preload; the ad already requested through showAd
                // is not affected.
                if (isAdAllowed) {
                    // The argument list matches the global branch exactly, so any change to one
                    // call has to be made to the other as well.
                    AdWrapper.interRewardedAdViewModel.loadAd(
                        AdWrapper.context,
                        selectedAdConfig.adUnitId,
                        selectedAdConfig.adPosition,
                        selectedAdConfig.admobPriority,
                        selectedAdConfig.reload,
                        selectedAdConfig.isAppLovinIronSourceEnabled,
                        applovinBannerId = RemoteConfig.filteredAppDetail?.appLovinInterKey ?: "",
                        applovinPriority = RemoteConfig.filteredAppDetail?.appLovinPriority ?: -1,
                        ironSourcePriority = RemoteConfig.filteredAppDetail?.ironSourcePriority ?: -1,
                        globalAdTarget = selectedAdConfig.globalAdTarget,
                        countryTargetingInterAd = selectedAdConfig.countryTargetingInterAd,
                        continentTargetingInterAd = selectedAdConfig.continentTargetingInterAd,
                        onAdLoaded = { onAdLoaded() },
                        onAdLoadFailed = { error -> onAdLoadFailed(error) },
                        onAdFailedToShow = { onAdFailedToShowFullScreenContent() },
                        interstitialRewardedId = selectedAdConfig.interstitialRewardedId ?: -1,
                        onAdClose = onAdClose
                    )
                } else {
                    Log.i("TARGET", "Ad is not allowed to be displayed for this region")
                }
            }
        }
    }
}
