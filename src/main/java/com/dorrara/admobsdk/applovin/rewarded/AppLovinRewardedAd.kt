package com.dorrara.admobsdk.applovin.rewarded

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingBox
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Composable function that displays a rewarded ad from AppLovin.
 *
 * @param adUnitId The unit ID of the rewarded ad to display.
 * @param context The context in which the ad should be displayed.
 * @param content A composable lambda function that defines the content and receives a callback that shows the ad.
 */
@Composable
fun AppLovinRewarded(
    adUnitId: String,
    context: Context,
    content: @Composable ((onShow: () -> Unit) -> Unit)
) {

    // Mutable state for tracking the loading state of the ad.
    val isLoading = remember { mutableStateOf(false) }

    // Coroutine scope for delaying the ad display asynchronously.
    val scope = rememberCoroutineScope()
    // Wall-clock milliseconds of the last successful load; 0 until onAdLoaded first runs.
    val adLoadTime = remember { mutableLongStateOf(0L) }

    // Create an instance of MaxRewardedAd with the specified ad unit ID and context, once per ID.
    val rewardedAd = remember(adUnitId) { MaxRewardedAd.getInstance(adUnitId, context) }

    // Set a listener to handle different ad events (loaded, failed to load, reward earned, etc.).
    rewardedAd.setListener(object : MaxRewardedAdListener {

        override fun onAdLoaded(ad: MaxAd) {
            // Update last load time on successful ad load
            adLoadTime.longValue = System.currentTimeMillis()
            Log.i("AppLovin", "RewardedAd -> onAdLoaded: $ad")
            isLoading.value = false
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            Log.i(
                "AppLovin",
                "RewardedAd -> onAdLoadFailed ${adUnitId} & ${error.message} ${error.code}"
            )
            // Every callback clears the flag, so the indicator goes away whether the ad loads,
            // fails, shows or closes.
            isLoading.value = false
        }

        override fun onAdDisplayed(ad: MaxAd) {
            Log.i("AppLovin", "RewardedAd -> onAdDisplayed: $ad")
            isLoading.value = false
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            Log.i(
                "AppLovin",
                "RewardedAd -> onAdDisplayedFailed : ${ad} & ${error.message} ${error.code}"
            )
            isLoading.value = false
            rewardedAd.loadAd()
        }

        override fun onAdClicked(ad: MaxAd) {
            Log.i("AppLovin", "RewardedAd -> onAdClicked: $ad")
            isLoading.value = false

        }

        override fun onAdHidden(ad: MaxAd) {
            Log.i("AppLovin", "RewardedAd -> onAdHidden: $ad")
            isLoading.value = false
            // A shown ad is used up, so the next one is loaded.
            rewardedAd.loadAd()
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            Log.i(
                "AppLovin",
                "RewardedAd -> onUserRewarded : $ad & ${reward.amount} ${reward.label}"
            )
            isLoading.value = false

        }

    })

    // Loads once per ad, not on every recomposition.
    LaunchedEffect(rewardedAd) { rewardedAd.loadAd() }

    // Render the content provided by the user, passing a lambda to show the ad when required.
    content {

        if (rewardedAd.isReady) {
            // If the ad is ready to be displayed, calculate the time elapsed and show the ad after a delay.
            scope.launch {
                // Calculate remaining time until 5 seconds have passed since ad load
                val elapsedTime = System.currentTimeMillis() - adLoadTime.longValue
                // Waits out the rest of a five-second window after the last load: loaded 1200 ms
                // ago gives 3800 ms; loaded 7000 ms ago gives 0. If no load has been recorded yet,
                // the time stays 0, the elapsed time is large and there is no wait.
                val remainingDelay = (5000L - elapsedTime).coerceAtLeast(0L)

                // Wait for the calculated delay before showing the ad
                delay(remainingDelay)

                // Requires the passed context to be an Activity; any other Context throws
                // ClassCastException here.
                rewardedAd.showAd(context as Activity)
                Log.i("AppLovin", "Ad is about to be displayed")
            }
            // Set at once rather than inside the coroutine, so the loading box covers the wait
            // before showAd. Only the listener callbacks clear it again.
            isLoading.value = true
        } else {
            // Nothing is shown and the loading flag stays as it was.
            Log.i("AppLovin", "Ad isn't loaded yet.")
        }
    }

    // Optionally display a loading indicator if an ad is being prepared to show.
    if (isLoading.value) {
        LoadingBox(isLoading, "BASIC")
    }
}
