/*
 * Wraps a MAX interstitial in a composable whose content receives a trigger for showing it. The ad
 * is remembered per ad unit, loaded on entering composition, destroyed on leaving, and reloaded
 * after it is hidden or fails to display. When the ad is ready, the trigger sets isLoading, which
 * draws LoadingBox, and shows the ad once five seconds have passed since loading.
 */
package com.dorrara.admobsdk.applovin.inter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingBox
import kotlin.math.max
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AppLovinInterstitial(
    adUnitId: String,
    context: Context,
    content: @Composable (() -> Unit) -> Unit
) {

    val isLoading = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val loadTime = remember { mutableLongStateOf(0L) }

    // The effect below starts loading once per ad. onAdLoaded stores the time that the show delay
    // counts from.
    val interstitialAd = remember(adUnitId) { MaxInterstitialAd(adUnitId, context) }

    // Runs on every recomposition, replacing the listener on the same remembered ad.
    interstitialAd.setListener(object : MaxAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            loadTime.longValue = System.currentTimeMillis()
            Log.i("AppLovin", "InterstitialAd -> onAdLoaded: $ad")
        }

        override fun onAdDisplayed(ad: MaxAd) {
            Log.i("AppLovin", "InterstitialAd -> onAdDisplayed: $ad")
            isLoading.value = false
        }

        override fun onAdHidden(ad: MaxAd) {
            Log.i("AppLovin", "InterstitialAd -> onAdHidden: $ad")
            isLoading.value = false
            // A shown ad is used up, so the next one is loaded.
            interstitialAd.loadAd()
        }

        override fun onAdClicked(ad: MaxAd) {
            Log.i("AppLovin", "InterstitialAd -> onAdClicked: $ad")
            isLoading.value = false
        }

        // Clears the spinner but starts no new load.
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            Log.i("AppLovin", "InterstitialAd -> onAdLoadFailed: $adUnitId")
            isLoading.value = false
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            Log.i("AppLovin", "InterstitialAd -> onAdDisplayFailed: $ad")
            isLoading.value = false
            interstitialAd.loadAd()
        }

    })

    // Keyed on the ad object, so a new adUnitId destroys the old ad and loads the new one.
    DisposableEffect(interstitialAd) {
        interstitialAd.loadAd()
        onDispose { interstitialAd.destroy() }
    }

    @SuppressLint("CoroutineCreationDuringComposition")
    content {
        if (interstitialAd.isReady) {
            coroutineScope.launch {
                // Show the ad no earlier than 5 seconds after it loaded
                val currentTime = System.currentTimeMillis()
                val timeElapsedSinceLoad = currentTime - loadTime.longValue
                // Example: loaded at 1,000 ms and triggered at 3,000 gives 2,000 elapsed and a
                // 3,000 ms wait; triggered at 7,000 gives -2,000, which max clamps to zero.
                val remainingTime = 5000 - timeElapsedSinceLoad
                delay(max(remainingTime, 0L))
                // The context must be an Activity, otherwise this cast throws.
                interstitialAd.showAd(context as Activity)
            }
            // Set at once, before the delay ends, so LoadingBox covers the wait; the displayed,
            // clicked or failure callbacks clear it.
            isLoading.value = true
            Log.i("AppLovin", "InterstitialAd -> showAd: Ad is being Displayed")
        } else {
            Log.i("AppLovin", "InterstitialAd -> ad isn't ready yet.")
        }
    }


    if (isLoading.value) {
        LoadingBox(isLoading, "BASIC")
    }
}
