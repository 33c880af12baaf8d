/*
 * Decides whether an app-open ad flow runs around the caller's content. When isVisible is true,
 * every argument is passed unchanged to OpenAppAds. Otherwise no ad is requested, and the content
 * receives a close callback. That callback reports a fixed message to onAdClose with the flag
 * false.
 */
package com.dorrara.admobsdk.presentation.ui.openapp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun AppOpenAdComposable(
    adUnitId: String,
    appOpenAdId: Int,
    adPosition: String,
    reload: Boolean,
    preload: Boolean,
    isVisible: Boolean,
    loadingBar: String,
    isAppLovinIronSourceEnabled: Boolean,
    admobPriority: Int,
    appLovinPriority: Int,
    ironSourcePriority: Int,
    ironSourceInterKey: String,
    appLovinOpenAppKey: String,
    onAdLoaded: () -> Unit,
    onAdFailed: (String) -> Unit,
    onAdFailedToShowFullScreenContent: () -> Unit,
    onAdClose: (String, Int, String, Boolean, ) -> Unit,
    content: @Composable (() -> Unit) -> Unit,
) {


    when {
        isVisible -> {

            // Arguments are forwarded by name and untouched, so any priority or key logic is left
            // to OpenAppAds.
            OpenAppAds(
                adUnitId = adUnitId,
                appOpenAdId = appOpenAdId,
                adPosition = adPosition,
                preload = preload,
                reload = reload,
                loadingBar = loadingBar,
                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                appLovinPriority = appLovinPriority,
                admobPriority = admobPriority,
                ironSourcePriority = ironSourcePriority,
                ironSourceInterKey = ironSourceInterKey,
                appLovinOpenAppKey = appLovinOpenAppKey,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                onAdClose = onAdClose,
                content = content,
            )
        }

        else -> {
            // The lambda is remembered, keyed on onAdClose, appOpenAdId and adPosition, so content
            // gets the same instance across recompositions until one of those changes.
            val onAdCloseFun = remember(onAdClose, appOpenAdId, adPosition) {
                {
                    onAdClose(
                        "No Ad Unit Id Found",
                        appOpenAdId,
                        adPosition,
                        false,
                    )
                }
            }
            // The content decides when to call the callback. Nothing is reported to onAdClose
            // until it does.
            content(onAdCloseFun)
        }
    }
}
