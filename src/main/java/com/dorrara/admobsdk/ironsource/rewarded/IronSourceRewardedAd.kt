/*
 * Wraps caller content with a click callback that shows an IronSource rewarded video, enforcing a
 * five-second gap after the previous ad opened. Clicking sets a loading flag that draws a
 * LoadingBox, while a coroutine waits out the gap and then shows the ad. Every composition
 * requests a rewarded load and registers a listener whose callbacks clear the flag; onAdOpened
 * also stamps the open time used for the gap.
 */
package com.dorrara.admobsdk.ironsource.rewarded

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingBox
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

@Composable
fun IronSourceRewardedAd(content: @Composable (onAdClick: () -> Unit) -> Unit) {
    var isLoading: MutableState<Boolean> = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Holds the wall-clock time of the last onAdOpened; starting at zero makes the first click
    // wait nothing.
    var adLoadTime = remember { mutableLongStateOf(0) }
    content {
        scope.launch {
            val elapsedTime = System.currentTimeMillis() - adLoadTime.longValue
            // Example: an ad opened 2000 ms ago gives max(3000, 0) = 3000 ms of delay, while one
            // opened 7000 ms ago gives max(-2000, 0) = 0.
            val delayDuration = max(5000 - elapsedTime, 0L)
            delay(delayDuration) // Wait until at least 5 seconds have passed since the last ad was opened
            IronSource.showRewardedVideo()
            Log.i("IronSource", "RewardedAd -> Ad is being displayed.")
        }
        // Runs right after launch returns, so the loading box appears while the coroutine is still
        // delaying.
        isLoading.value =true
        Log.i("IronSource", "RewardedAd -> Ad isn't ready yet.")
    }
    IronSource.loadRewardedVideo()
    // The listener is rebuilt on each composition but captures the same remembered state objects,
    // so callbacks from any registration update this composable's flag.
    IronSource.setLevelPlayRewardedVideoListener(object : LevelPlayRewardedVideoListener {
        override fun onAdAvailable(p0: AdInfo?) {
            isLoading.value = false
            Log.i("IronSource", "RewardedAd -> onAdAvailable: $p0")
        }

        override fun onAdRewarded(p0: Placement?, p1: AdInfo?) {
            isLoading.value = false
            Log.i("IronSource", "RewardedAd -> onAdRewarded $p0")
        }

        override fun onAdShowFailed(p0: IronSourceError?, p1: AdInfo?) {
            isLoading.value = false
            Log.i("IronSource", "RewardedAd -> onAdShowFailed $p0")
        }

        override fun onAdUnavailable() {
            isLoading.value= false
            Log.i("IronSource", "RewardedAd -> onAdUnavailable")
        }

        override fun onAdClicked(p0: Placement?, p1: AdInfo?) {
            isLoading.value = false
            Log.i("IronSource", "RewardedAd -> onAdClicked $p0")
        }

        override fun onAdClosed(p0: AdInfo?) {
            isLoading.value = false
            Log.i("IronSource", "RewardedAd -> onAdClosed $p0")
        }

        override fun onAdOpened(p0: AdInfo?) {
            adLoadTime.longValue = System.currentTimeMillis()
            Log.i("IronSource", "RewardedAd -> onAdOpened $p0")
            isLoading.value = false
        }

    })
    if (isLoading.value) {
        LoadingBox(isLoading, "BASIC")
    }
}
