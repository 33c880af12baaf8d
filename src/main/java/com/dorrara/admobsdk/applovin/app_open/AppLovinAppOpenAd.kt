/*
 * Shows an AppLovin MAX app-open ad from inside Compose content. One ad is remembered per adUnitId
 * and context. It is loaded when the effect enters the composition and destroyed when it leaves.
 * The content lambda receives a trigger callback: calling it while the ad is ready schedules
 * showAd and sets isLoading, so a LoadingBox covers the screen. Every listener callback clears
 * isLoading, so the overlay goes away on display, hide, click or any load or display failure.
 */
package com.dorrara.admobsdk.applovin.app_open

import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingBox
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AppLovinOpenApp(
    adUnitId: String,
    context: Context,
    content: @Composable (() -> Unit) -> Unit
) {

    val isLoading = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Wall-clock time of the last successful load; it stays 0 until onAdLoaded runs.
    val adLoadTime = remember { mutableLongStateOf(0L) }

    val ad = remember(adUnitId, context) { MaxAppOpenAd(adUnitId, context) }

    // This runs on every recomposition, so it replaces the listener on the same remembered ad each
    // time.
    ad.setListener(object : MaxAdListener{
        override fun onAdLoaded(p0: MaxAd) {
            adLoadTime.longValue = System.currentTimeMillis()
            Log.i("AppLovin", "AppOpenAd -> onAdLoaded $p0")
            isLoading.value = false
        }

        override fun onAdDisplayed(p0: MaxAd) {
            Log.i("AppLovin", "AppOpenAd -> onAdDisplayed $p0")
            isLoading.value = false
        }

        override fun onAdHidden(p0: MaxAd) {
            Log.i("AppLovin", "AppOpenAd -> onAdHidden $p0")
            isLoading.value = false
        }

        override fun onAdClicked(p0: MaxAd) {
            Log.i("AppLovin", "AppOpenAd -> onAdClicked $p0")
            isLoading.value = false
        }

        override fun onAdLoadFailed(p0: String, p1: MaxError) {
            Log.i("AppLovin", "AppOpenAd -> onAdLoadFailed $p0 & ERROR: ${p1.message} ${p1.code}")
            isLoading.value = false
        }

        override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
            Log.i("AppLovin", "AppOpenAd -> onAdDisplayFailed $p0 & Error: ${p1.message} ${p1.code}")
            isLoading.value = false
        }

    })

    // Keyed on ad, so a changed adUnitId or context destroys the old ad and starts loading the new
    // one.
    DisposableEffect(ad) {
        ad.loadAd()
        onDispose { ad.destroy() }
    }

    content {
        if (ad.isReady) {
            scope.launch {
                // Show the ad no earlier than 5 seconds after it finished loading
                val currentTime = System.currentTimeMillis()
                val timeDifference = currentTime - adLoadTime.longValue
                // For example, an ad loaded 2000 ms ago waits 3000 ms, while one loaded 7000 ms
                // ago gets max(-2000, 0) = 0 and shows at once.
                val delayTime = maxOf(5000L - timeDifference, 0L)
                delay(delayTime)
                ad.showAd()
            }

            // Set right after launching, so the overlay covers the wait before showAd.
            isLoading.value = true
            Log.i("AppLovin", "Ad is about to be displayed")
        } else {
            Log.i("AppLovin", "Ad isn't being loaded yet.")
        }
    }

    // The overlay stays up from the trigger until a listener callback resets isLoading.
    if (isLoading.value){
        LoadingBox(isLoading, "BASIC")
    }

}
