package com.dorrara.admobsdk.presentation.ui.rewarded

import androidx.compose.runtime.Composable
import com.dorrara.admobsdk.domain.model.country.inter.ContinentTargetingInterAd
import com.dorrara.admobsdk.domain.model.country.inter.CountryTargetingInterAd

/**
 * A composable function that displays a rewarded ad.
 *
 * This function displays a rewarded ad with the specified ad configuration,
 * country/continent targeting, priority, and ad position.
 *
 * @param adUnitId The ad unit ID of the rewarded ad.
 * @param rewardedAdId The ID of the rewarded ad.
 * @param adPosition The position of the ad.
 * @param reload Whether to reload the ad or not.
 * @param preload Whether to preload the ad or not.
 * @param loadingBar The loading bar setting of the ad.
 * @param isVisible Whether the ad is visible or not.
 * @param admobPriority The priority of AdMob.
 * @param appLovinPriority The priority of AppLovin.
 * @param ironSourcePriority The priority of IronSource.
 * @param isAppLovinIronSourceEnabled Whether AppLovin/IronSource is enabled or not.
 * @param appLovinRewardedKey The key of the AppLovin rewarded ad.
 * @param globalAdTarget Whether global ad targeting is used or not.
 * @param countryTargeting The list of country targeting data for ad targeting.
 * @param continentTargeting The list of continent targeting data for ad targeting.
 * @param onAdLoaded The callback function to be invoked when a rewarded ad is loaded.
 * @param onAdFailed The callback function to be invoked when a rewarded ad fails to load.
 * @param onAdFailedToShowFullScreenContent The callback function to be invoked when a rewarded ad fails to be shown in fullscreen.
 * @param onAdClose The callback function to be invoked when a rewarded ad is closed.
 * @param onRewardedCallBack The callback function to be invoked when a reward is earned.
 * @param content The composable shown with the rewarded ad (empty by default).
 */
@Composable
fun RewardedAdComposable(
    adUnitId: String,
    rewardedAdId: Int,
    adPosition: String,
    reload: Boolean,
    preload: Boolean,
    loadingBar: String,
    isVisible: Boolean,
    admobPriority: Int,
    appLovinPriority: Int,
    ironSourcePriority: Int,
    isAppLovinIronSourceEnabled: Boolean,
    appLovinRewardedKey: String,
    globalAdTarget: Boolean,
    countryTargeting: List<CountryTargetingInterAd>,
    continentTargeting: List<ContinentTargetingInterAd>,
    onAdLoaded: () -> Unit,
    onAdFailed: (String) -> Unit,
    onAdFailedToShowFullScreenContent: () -> Unit,
    onAdClose: (String, Int, String, Boolean) -> Unit,
    onRewardedCallBack: (Int, String) -> Unit,
    content: @Composable (() -> Unit) -> Unit = { }
) {
    RewardedAdView(
        adUnit = adUnitId,
        adPosition = adPosition,
        reload = reload,
        preload = preload,
        isVisible = isVisible,
        loadingBar = loadingBar,
        admobPriority = admobPriority,
        appLovinPriority = appLovinPriority,
        ironSourcePriority = ironSourcePriority,
        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
        appLovinRewardedKey = appLovinRewardedKey,
        globalAdTarget = globalAdTarget,
        countryTargeting = countryTargeting,
        continentTargeting = continentTargeting,
        onAdClose = onAdClose,
        onAdLoaded = onAdLoaded,
        onAdFailed = onAdFailed,
        onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
        onRewardedCallBack = onRewardedCallBack,
        content = content,
        rewardedAdId = rewardedAdId
    )
}
