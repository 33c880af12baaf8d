/*
 * Adds a suspending reload loop to NativeAdViewModel. Each pass waits, marks the position as
 * loading and not loaded, then calls loadIronSource again with the caller's settings, and the loop
 * repeats until currentReloadCount reaches reloadCount.
 */
package com.dorrara.admobsdk.presentation.ui.native_.presentation

import android.content.Context
import android.util.Log

import kotlinx.coroutines.delay

/**
 * Reloads the IronSource native ad every [reloadTime] ms until [reloadCount] reloads have been made.
 */
suspend fun NativeAdViewModel.reloadIronSourceNativeAd(
    context: Context,
    adUnitId: String,
    adPosition: String,
    preload: Boolean,
    admobPriority: Int,
    isAppLovinIronSourceEnabled: Boolean,
    appLovinPriority: Int,
    ironSourceNativeAdKey: String,
    ironSourcePriority: Int,
    reload: Boolean,
    reloadTime: Int,
    reloadCount: Int,
    onAdLoaded: () -> Unit,
    onAdFailed: (String) -> Unit,
    nativeAdId: Int,
    onAdClose: (error: String, errorCode: Int, adNetwork: String, isImpression: Boolean) -> Unit
) {
    // currentReloadCount is view-model state, so a count left over from an earlier loop shortens
    // this one. If it already equals reloadCount, nothing runs.
    while (currentReloadCount < reloadCount) {
        val waitIronSourceReloadTime = reloadTime.toLong()

        // The counter goes up before the delay, so reloadCount 2 gives two passes.
        currentReloadCount++
        Log.i("IronSource_Native", "IronSource Reloading Native Ad. Count: $currentReloadCount")

        // Suspends for reloadTime milliseconds. Cancelling the calling coroutine during this wait
        // stops the loop.
        delay(waitIronSourceReloadTime)
        isLoading[adPosition] = true
        isAdLoaded[adPosition] = false

        // Passes the same values on, with preload as isLoadingAllowed and nativeAdId as
        // nativeAdLayout.
        loadIronSource(
            context = context,
            adUnitId = adUnitId,
            adPosition = adPosition,
            isLoadingAllowed = preload,
            admobPriority = admobPriority,
            isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
            appLovinPriority = appLovinPriority,
            ironSourceNativeAdKey = ironSourceNativeAdKey,
            ironSourcePriority = ironSourcePriority,
            enableReload = reload,
            reloadInSeconds = reloadTime,
            maxReloadCount = reloadCount,
            onAdLoaded = onAdLoaded,
            onAdFailed = onAdFailed,
            nativeAdLayout = nativeAdId,
            onAdClose = onAdClose
        )
    }
}
