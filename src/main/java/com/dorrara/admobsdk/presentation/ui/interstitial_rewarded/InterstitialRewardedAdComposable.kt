/*
 * Offers a single composable for a rewarded interstitial ad that adds no logic of its own and
 * hands every argument unchanged to RewardedInterstitialAdView, so its behaviour comes entirely
 * from that call.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial_rewarded

import androidx.compose.runtime.Composable

import com.dorrara.admobsdk.domain.model.country.inter.ContinentTargetingInterAd
import com.dorrara.admobsdk.domain.model.country.inter.CountryTargetingInterAd

/**
 * Recomposing with new argument values simply reaches RewardedInterstitialAdView again with those
 * values. The content slot defaults to an empty composable, so callers that omit it add nothing of
 * their own.
 */
@Composable
fun InterstitialRewardedAdComposable(
    adUnitId: String,
    interstitialRewardedAdId: Int,
    adPosition: String,
    admobPriority: Int,
    reload: Boolean,
    preload: Boolean,
    isVisible: Boolean,
    loadingBar: String,
    appLovinPriority: Int,
    ironSourcePriority: Int,
    isAppLovinIronSourceEnabled: Boolean,
    ironSourceRewardedKey: String,
    appLovinRewardedAdKey: String,
    globalAdTarget: Boolean,
    countryTargeting: List<CountryTargetingInterAd>,
    continentTargeting: List<ContinentTargetingInterAd>,
    onAdLoaded: () -> Unit,
    onAdFailed: (String) -> Unit,
    onAdFailedToShowFullScreenContent: () -> Unit,
    onAdClose: (
        String,
        Int,
        String,
        Boolean,
    ) -> Unit,
    onRewardedCallBack: (Int, String) -> Unit,
    content: @Composable (
        () -> Unit
    ) -> Unit = {},
) {

    // Every argument is passed by name, so reordering either signature cannot silently swap the
    // many Int, String and Boolean values of the same type. adUnitId is the only argument that is
    // renamed, becoming adUnit.
    RewardedInterstitialAdView(
        adUnit = adUnitId,
        interstitialRewardedAdId = interstitialRewardedAdId,
        adPosition = adPosition,
        admobPriority = admobPriority,
        reload = reload,
        preload = preload,
        isVisible = isVisible,
        loadingBar = loadingBar,
        appLovinPriority = appLovinPriority,
        ironSourcePriority = ironSourcePriority,
        onAdClose = onAdClose,
        ironSourceRewardedKey = ironSourceRewardedKey,
        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
        appLovinRewardedAdKey = appLovinRewardedAdKey,
        globalAdTarget = globalAdTarget,
        countryTargeting = countryTargeting,
        continentTargeting = continentTargeting,
        onAdLoaded = onAdLoaded,
        onAdFailed = onAdFailed,
        onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
        onRewardedCallBack = onRewardedCallBack,
        content = content
    )

}
