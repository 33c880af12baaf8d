/*
 * Compose wrapper that gives its content a showAd callback for an IronSource interstitial and
 * draws a loading overlay while a show request is pending. The body starts loading and sets a
 * listener that records when an ad became ready and clears the loading flag on every event it
 * receives. showAd waits until at least five seconds have passed since that ready time, then asks
 * IronSource to show the interstitial.
 */
package com.dorrara.admobsdk.ironsource.inter

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingBox
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun IronSourceInterAd(
    content: @Composable (showAd: () -> Unit) -> Unit
)
{
    // Raised by each showAd call and lowered by any listener callback, and it drives the overlay
    // at the end.
    val isLoading = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // Stays 0 until the first onAdReady, so before any ready event the computed wait is zero.
    val adLoadTime = remember { mutableLongStateOf(0L) }

    content({
        coroutineScope.launch {

            // Example: ready at 10_000 ms and showAd at 12_000 ms gives an elapsed time of 2_000
            // and a wait of 3_000 ms, while showAd 7_000 ms after ready gives a negative
            // difference that maxOf clamps to 0.
            val delayTime = 5000L
            val elapsedTime = System.currentTimeMillis() - adLoadTime.longValue
            val remainingTime = maxOf(delayTime - elapsedTime, 0L)

            delay(remainingTime)
            // Called after the wait whether or not onAdReady has fired since the previous show.
            IronSource.showInterstitial()
            Log.i("IronSource", "InterstitialAd -> Ad is being Displayed")

        }
        // Raised on every showAd call, even when an ad is already ready, and only a listener
        // callback lowers it again.
        isLoading.value = true
        Log.i("IronSource", "InterstitialAd -> Ad isn't ready yet.")
    })
    // These two calls are in the composable body, so they run again on every recomposition of this
    // function.
    IronSource.loadInterstitial()
    IronSource.setLevelPlayInterstitialListener(

        object : LevelPlayInterstitialListener {
            override fun onAdReady(info: AdInfo?) {
                // Ready time that the showAd wait is measured from.
                adLoadTime.longValue = System.currentTimeMillis()
                Log.i("IronSource", "InterstitialAd -> onAdReady: $info")
                isLoading.value = false
            }

            override fun onAdLoadFailed(ironSourceError: IronSourceError) {
                isLoading.value = false
                Log.i("IronSource", "InterstitialAd -> onAdLoadFailed: $ironSourceError")
            }

            override fun onAdOpened(info: AdInfo?) {
                isLoading.value = false
                Log.i("IronSource", "InterstitialAd -> onAdOpened: $info")
            }

            override fun onAdShowSucceeded(info: AdInfo?) {
                isLoading.value = false
                Log.i("IronSource", "InterstitialAd -> onAdShowSucceeded: $info")
            }

            override fun onAdShowFailed(ironSourceError: IronSourceError, info: AdInfo?) {
                isLoading.value = false
                Log.i("IronSource", "InterstitialAd -> onAdShowFailed: $ironSourceError")
            }

            override fun onAdClicked(info: AdInfo?) {
                isLoading.value = false
                Log.i("IronSource", "InterstitialAd -> onAdClicked: $info")
            }

            override fun onAdClosed(info: AdInfo?) {
                isLoading.value = false
                Log.i("IronSource", "InterstitialAd -> onAdClosed: $info")
            }

        }
    )
    // Reading the state here makes the function recompose when isLoading changes.
    if (isLoading.value) {
        LoadingBox(isLoading, "BASIC")
    }
}
