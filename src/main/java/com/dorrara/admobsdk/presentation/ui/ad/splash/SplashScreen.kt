/*
 * Shows a splash screen that passes an AdConfig and its callbacks to AdBlend and calls
 * onSplashComplete when the ad path ends. A failed load, a failed show and a close each call
 * onSplashComplete directly, while a successful load only sets isAdLoaded and hides the splash
 * state. An 8-second effect calls onSplashComplete if no load has been reported by then.
 */
package com.dorrara.admobsdk.presentation.ui.ad.splash

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.dorrara.admobsdk.domain.model.config.AdConfig
import com.dorrara.admobsdk.domain.model.config.AdUiConfig
import com.dorrara.admobsdk.presentation.ui.ad.AdBlend
import kotlinx.coroutines.delay

@Composable
fun SplashScreenWithAd(
    adConfig: AdConfig,
    adUiConfig: AdUiConfig = AdUiConfig(),
    onSplashComplete: ()-> Unit,
) {
    val isAdLoaded = remember { mutableStateOf(false) }
    val showSplash = remember { mutableStateOf(true) }
    val showProgressBar = remember { mutableStateOf<(() -> Unit)?>(null) }
    // Fall through to the app if no ad has loaded after the timeout
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the check runs once per composition. A failure reported before 8 s
        // leaves isAdLoaded false, so onSplashComplete is called again when the delay ends.
        delay(8000)
        if (!isAdLoaded.value) {
            onSplashComplete()
        }
    }
    // The keys are state holders that remember keeps stable, so this lambda is created only once.
    val onAdLoaded = remember(isAdLoaded, showSplash) {
        {
            Log.i("Splash", "SplashScreenWithAd: OnAdLoaded")
            isAdLoaded.value = true
            showSplash.value = false
        }
    }

    val onAdLoadFailed = remember(onSplashComplete) {
        { error: String ->
            Log.i("Splash", "SplashScreenWithAd: OnAdLoadFailed $error")
            onSplashComplete()
        }
    }
    val onAdFailedToShow = remember(onSplashComplete) {
        {
            Log.i("Splash", "SplashScreenWithAd: onAdFailedToShowFullScreenContent")
            onSplashComplete()
        }
    }
    val onAdClose = remember(onSplashComplete) {
        { adType: String, index: Int, adId: String, rewarded: Boolean ->
            Log.i("Splash", "SplashScreenWithAd: OnAdClose")
            onSplashComplete()
        }
    }
    AdBlend(
        adConfig = adConfig,
        adUiConfig = adUiConfig,
        onAdLoaded = onAdLoaded,
        onAdLoadFailed = onAdLoadFailed,
        onAdFailedToShowFullScreenContent = onAdFailedToShow,
        onAdClose = onAdClose
    )
    // showProgressBar starts out null, so adUiConfig.content is composed only after a lambda has
    // been stored in it.
    showProgressBar.value?.let { adUiConfig.content(it) }
}
