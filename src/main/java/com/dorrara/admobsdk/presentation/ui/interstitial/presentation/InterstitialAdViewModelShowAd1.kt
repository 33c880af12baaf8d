/*
 * Waits for a cached interstitial to become available and shows it, checking once a second for a
 * limited number of tries. Each try checks the model's caches in priority order: AdMob first, then
 * AppLovin when it is ready, then IronSource. The first match is handed to the model's matching
 * show method. If RemoteConfig.IS_OPEN_AD_SHOWOING is set, or no ad appears within the tries, the
 * request ends through onAdClose when the position is marked in _forShow, and through
 * onAdFailedToLoad otherwise. Every exit clears _isLoading, and only the exits taken inside the
 * loop also cancel the caller's job.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial.presentation

import android.app.Activity
import android.util.Log

import com.applovin.mediation.ads.MaxInterstitialAd
import com.dorrara.admobsdk.data.remote.config.RemoteConfig

import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun showAd1(
    count: Ref.IntRef,
    model: InterstitialAdViewModel,
    adPosition: String,
    context: Activity,
    adUnitId: String,
    interstitialAdId: Int,
    appLovinInterId: String,
    admobPriority: Int,
    appLovinPriority: Int,
    ironSourcePriority: Int,
    isAppLovinIronSourceEnabled: Boolean,
    preload: Boolean,
    reload: Boolean,
    onAdLoaded: () -> Unit,
    onAdFailedToLoad: (String) -> Unit,
    onAdFailedToShowFullScreenContent: () -> Unit,
    onAdClose: (String, Int, String, Boolean) -> Unit,
    interstitialCounter: Int,
    myOnAdClose: (String, Int, String, Boolean) -> Unit,
    job: Ref.ObjectRef<Job?>
) {
    // count lives in the caller, so a value above 0 shortens the wait. Starting from 0 this gives
    // eight checks about one second apart; starting from 8 or more, the loop is skipped and the
    // timeout path below runs at once.
    while (count.element < 8) {
        count.element++
        delay(1.seconds)
        // Each branch returns once the ad is shown or the request is reported. Cancelling job may
        // also cancel this coroutine, which then stops at the next delay.
        when {
            !RemoteConfig.IS_OPEN_AD_SHOWOING -> {
                // When no cache holds a usable ad for this position, no branch matches and the
                // loop goes on to the next second.
                when {
                    model.interstitialAdCache[adPosition] != null -> {
                        model._isLoading.value = false
                        model.showAdMob(
                            context,
                            adUnitId,
                            interstitialAdId,
                            appLovinInterId,
                            admobPriority,
                            appLovinPriority,
                            ironSourcePriority,
                            isAppLovinIronSourceEnabled,
                            adPosition,
                            preload = preload,
                            reload = reload,
                            onAdLoaded = onAdLoaded,
                            onAdFailedToLoad = onAdFailedToLoad,
                            onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                            onAdClose = onAdClose,
                            interstitialCounter = interstitialCounter,
                            myOnAdClose = myOnAdClose

                        )
                        job.element?.cancel()
                        return
                    }
                    // Only a cached MaxInterstitialAd that reports isReady counts. A missing entry
                    // yields null, which fails the == true test.
                    model.adAppLovinCache[adPosition]?.let {
                        val maxInterstitialAd = (it as MaxInterstitialAd)
                        maxInterstitialAd.isReady
                    } == true -> {
                        model._isLoading.value = false
                        model.showAppLovin(context, interstitialAdId, adPosition)
                        job.element?.cancel()
                        return
                    }
                    // Only an explicit true entry counts; a null or false entry falls through.
                    model.adIronSourceCache[adPosition] == true -> {
                        model._isLoading.value = false
                        model.showIronSource(context)
                        job.element?.cancel()
                        return
                    }
                }
            }
            else -> {
                when {
                    // The flag is cleared before onAdClose, so a later check of this position no
                    // longer sees it as pending.
                    model._forShow[adPosition] == true -> {
                        model._forShow[adPosition] = false
                        onAdClose(adUnitId, interstitialAdId, adPosition, false)
                    }
                    else -> onAdFailedToLoad("Ad Failed to Load")
                }
                model._isLoading.value = false
                job.element?.cancel()
                return
            }
        }
    }
    when {
        model._forShow[adPosition] == true -> {
            model._forShow[adPosition] = false
            onAdClose(adUnitId, interstitialAdId, adPosition, false)
        }
        else -> onAdFailedToLoad("Ad Failed to Load")
    }
    model._isLoading.value = false
    Log.i("pppppp", "showAd: timeout")

}
