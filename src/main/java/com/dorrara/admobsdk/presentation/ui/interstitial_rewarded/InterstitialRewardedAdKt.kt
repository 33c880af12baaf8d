/*
 * Decides whether and when a rewarded interstitial is loaded through
 * InterstitialRewardedAdViewModel, and hands the caller's content a trigger lambda that shows it.
 * When isVisible and preload are both true, a launched effect loads the ad before any show
 * request. When preload is false, the load happens inside the trigger, after showAd. Either load
 * path is skipped unless globalAdTarget is true or shouldDisplayInterAd allows the device's
 * region. While model.isLoading is true, a LoadingBox is drawn over the content.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial_rewarded

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dorrara.admobsdk.data.remote.connection.isConnected
import com.dorrara.admobsdk.domain.model.country.inter.ContinentTargetingInterAd
import com.dorrara.admobsdk.domain.model.country.inter.CountryTargetingInterAd
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingBox
import com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.presentation.InterstitialRewardedAdViewModel
import com.dorrara.admobsdk.utils.country.shouldDisplayInterAd

/**
 * Every early-exit path in this function calls onAdClose with "No Ad Unit Id Found",
 * interstitialRewardedAdId, adPosition and false. Callers can match on that message to see that no
 * show was attempted.
 */
@Composable
fun RewardedInterstitialAdView(
    model: InterstitialRewardedAdViewModel = viewModel(),
    modifier: Modifier = Modifier,
    adUnit: String,
    interstitialRewardedAdId: Int,
    adPosition: String,
    admobPriority: Int,
    reload: Boolean,
    preload: Boolean,
    isVisible: Boolean,
    loadingBar: String,
    appLovinPriority: Int,
    ironSourcePriority: Int,
    onAdClose: (String, Int, String, Boolean) -> Unit,
    ironSourceRewardedKey: String,
    isAppLovinIronSourceEnabled: Boolean,
    appLovinRewardedAdKey: String,
    // target
    globalAdTarget: Boolean,
    countryTargeting: List<CountryTargetingInterAd>,
    continentTargeting: List<ContinentTargetingInterAd>,
    onAdLoaded: () -> Unit = {},
    onAdFailed: (String) -> Unit = {},
    onAdFailedToShowFullScreenContent: () -> Unit,
    onRewardedCallBack: (Int, String) -> Unit,
    content: @Composable (onAdClose: () -> Unit) -> Unit = {},
) {
    // When isVisible is false, nothing is loaded and the trigger given to content only reports a
    // close.
    if (isVisible) {
        val context = LocalContext.current
        // Keyed on Unit, so the priority log runs once each time this branch enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            Log.i(
                "InterRewarded_Priority",
                "Interstitial Ad Content Setup -> " +
                        "AppLovinPriority: $appLovinPriority & IronSourcePriority: $ironSourcePriority"
            )
        }
        // With preload true, the load starts as soon as the view is composed, so an ad can be
        // ready before the first tap. With preload false, loading waits until the trigger is
        // invoked.
        if (preload) {
            // isVisible is always true inside this branch, so this key never changes here. The
            // effect restarts only when isVisible goes false and then true again, which removes
            // the branch and brings it back.
            LaunchedEffect(isVisible) {
                // A global target skips the region check entirely, yet the targeting lists are
                // still forwarded to loadAd. The else-if below is always true when it is reached.
                if (globalAdTarget) {
                    model.loadAd(
                        context = context,
                        adUnitId = adUnit,
                        adPosition = adPosition,
                        admobPriority = admobPriority,
                        reload = reload,
                        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                        appLovinInterId = appLovinRewardedAdKey,
                        appLovinPriority = appLovinPriority,
                        ironSourcePriority = ironSourcePriority,
                        globalAdTarget = globalAdTarget,
                        countryTargeting = countryTargeting,
                        continentTargeting = continentTargeting,
                        onAdLoaded = onAdLoaded,
                        onAdFailed = onAdFailed,
                        onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                        interstitialRewardedAdId = interstitialRewardedAdId,
                        onAdClose = onAdClose
                    )
                } else if (!globalAdTarget) {
                    // The check uses both targeting lists and the context. A false result means
                    // nothing is loaded; only a log line is written.
                    val shouldDisplayAd = shouldDisplayInterAd(
                        countryTargeting = countryTargeting,
                        continentTargeting = continentTargeting,
                        context = context
                    )
                    if (shouldDisplayAd) {
                        model.loadAd(
                            context = context,
                            adUnitId = adUnit,
                            adPosition = adPosition,
                            admobPriority = admobPriority,
                            reload = reload,
                            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                            appLovinInterId = appLovinRewardedAdKey,
                            appLovinPriority = appLovinPriority,
                            ironSourcePriority = ironSourcePriority,
                            globalAdTarget = globalAdTarget,
                            countryTargeting = countryTargeting,
                            continentTargeting = continentTargeting,
                            onAdLoaded = onAdLoaded,
                            onAdFailed = onAdFailed,
                            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                            interstitialRewardedAdId = interstitialRewardedAdId,
                            onAdClose = onAdClose
                        )
                    } else {
                        Log.i("TARGET", "Ad is not allowed to be displayed for this region")
                    }
                }
            }
        }
        // Nothing inside this lambda runs until the caller's content invokes it, for example from
        // a click, so every check below is repeated on each invocation.
        content {
            // No connection is reported with the same message as a blank ad unit. return@content
            // leaves only this lambda, not the composable.
            if (!isConnected(context)) {
                onAdClose("No Ad Unit Id Found", interstitialRewardedAdId, adPosition, false)
                return@content
            }

            // isBlank also catches whitespace-only ids, so "  " closes here without reaching the
            // view model.
            if (adUnit.isBlank()) {
                Log.i("pppppp", "ad Id is blank.")
                onAdClose("No Ad Unit Id Found", interstitialRewardedAdId, adPosition, false)
            } else {

                // setForShow runs immediately before showAd on every invocation that passes both
                // checks.
                model.setForShow()
                // Precondition: the composition's LocalContext must itself be an Activity, or this
                // cast throws ClassCastException.
                val activity = context as Activity
                model.showAd(
                    context = activity,
                    onRewardedCallBack = onRewardedCallBack,
                    adPosition = adPosition,
                    interstitialRewardedAdId = interstitialRewardedAdId,
                    adUnitId = adUnit,
                    onAdFailed = onAdFailed,
                    onAdClose = onAdClose
                )

                // isVisible is always true here, because this lambda is only built in the visible
                // branch. With preload false, showAd runs before this function has loaded
                // anything, and each invocation then loads for the next show.
                if (!preload && isVisible) {
                    if (globalAdTarget) {
                        // Same arguments as the preload path, so both paths configure the view
                        // model identically.
                        model.loadAd(
                            context = context,
                            adUnitId = adUnit,
                            adPosition = adPosition,
                            admobPriority = admobPriority,
                            reload = reload,
                            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                            appLovinInterId = appLovinRewardedAdKey,
                            appLovinPriority = appLovinPriority,
                            ironSourcePriority = ironSourcePriority,
                            globalAdTarget = globalAdTarget,
                            countryTargeting = countryTargeting,
                            continentTargeting = continentTargeting,
                            onAdLoaded = onAdLoaded,
                            onAdFailed = onAdFailed,
                            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                            interstitialRewardedAdId = interstitialRewardedAdId,
                            onAdClose = onAdClose
                        )
                    } else if (!globalAdTarget) {
                        // The region is evaluated again on every invocation, so a change in the
                        // check's result between taps is honoured.
                        val shouldDisplayAd = shouldDisplayInterAd(
                            countryTargeting = countryTargeting,
                            continentTargeting = continentTargeting,
                            context = context
                        )
                        if (shouldDisplayAd) {
                            model.loadAd(
                                context = context,
                                adUnitId = adUnit,
                                adPosition = adPosition,
                                admobPriority = admobPriority,
                                reload = reload,
                                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                                appLovinInterId = appLovinRewardedAdKey,
                                appLovinPriority = appLovinPriority,
                                ironSourcePriority = ironSourcePriority,
                                globalAdTarget = globalAdTarget,
                                countryTargeting = countryTargeting,
                                continentTargeting = continentTargeting,
                                onAdLoaded = onAdLoaded,
                                onAdFailed = onAdFailed,
                                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                                interstitialRewardedAdId = interstitialRewardedAdId,
                                onAdClose = onAdClose
                            )
                        } else {
                            Log.i("TARGET", "Ad is not allowed to be displayed for this region")
                        }
                    }
                }
            }
        }
        // isLoading is read during composition, so the box appears or disappears as the view
        // model's loading state changes. LoadingBox receives _isLoading and the loadingBar string.
        if (model.isLoading) {
            LoadingBox(model._isLoading, loadingBar)
        }
    } else {
        // The content still renders when the view is hidden. Its trigger reports the same close as
        // the failure paths, so callers need no separate hidden-state handling.
        content {
            onAdClose("No Ad Unit Id Found", interstitialRewardedAdId, adPosition, false)
        }
    }
}
