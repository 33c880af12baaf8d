/*
 * A thin Compose entry point for interstitial ads that adds no state, effects or layout of its own
 * and hands every parameter, unchanged, to InterstitialAd. Ad unit IDs, per-network priorities,
 * the visibility, reload and preload flags, country and continent targeting lists and the
 * callbacks all pass straight through, so any loading, showing or network choice happens there.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial

import android.content.Context
import androidx.compose.runtime.Composable
import com.dorrara.admobsdk.domain.model.country.inter.ContinentTargetingInterAd
import com.dorrara.admobsdk.domain.model.country.inter.CountryTargetingInterAd

/**
 * Because content defaults to an empty lambda, callers may omit it; when given, it is a composable
 * that takes a () -> Unit argument supplied by InterstitialAd. The four values onAdClose receives,
 * and when each callback fires, are decided by InterstitialAd.
 */
@Composable
fun InterstitialAdComposable(
    adUnitId: String,
    interstitialAdId:Int,
    admobPriority: Int,
    adPosition: String,
    context: Context,
    reload: Boolean,
    preload: Boolean,
    isVisible: Boolean,
    loadingBar: String,
    appLovinPriority: Int,
    ironSourcePriority: Int,
    appLovinInterId: String,
    interstitialCounter:Int,
    isAppLovinIronSourceEnabled:Boolean,
    globalAdTarget: Boolean,
    countryTargeting: List<CountryTargetingInterAd>,
    continentTargeting: List<ContinentTargetingInterAd>,
    onAdLoaded:() -> Unit,
    onAdFailed:(String) -> Unit,
    onAdFailedToShowFullScreenContent:() -> Unit,
    onAdClose:(String, Int, String, Boolean) -> Unit,
    content: @Composable (() -> Unit) -> Unit = {}
) {
    // Named arguments keep each value matched even though the order differs from this signature.
    // adUnitId is passed on under the same name.
    InterstitialAd(
        adUnitId = adUnitId,
        interstitialAdId = interstitialAdId,
        admobPriority = admobPriority,
        adPosition = adPosition,
        context = context,
        reload = reload,
        preload = preload,
        isVisible = isVisible,
        loadingBar = loadingBar,
        interstitialCounter = interstitialCounter,
        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
        appLovinInterId = appLovinInterId,
        appLovinPriority = appLovinPriority,
        ironSourcePriority = ironSourcePriority,
        globalAdTarget = globalAdTarget,
        countryTargeting = countryTargeting,
        continentTargeting = continentTargeting,
        onAdLoaded = onAdLoaded,
        onAdFailed = onAdFailed,
        onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
        onAdClose = onAdClose,
        content = content
    )
}
