/*
 * Checks the view model about once a second for a ready ad and shows the first one found, checking
 * AdMob, then AppLovin MAX, then ironSource. The count is held in a shared Ref, so repeated calls
 * share one budget of 8 waits. When checking stops, a pending show request is closed as not
 * loaded; otherwise a failure is reported.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.presentation

import android.app.Activity
import android.util.Log
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds

/**
 * Polls once per second, up to 8 times in total, for a ready ad and shows it.
 */
internal suspend fun InterstitialRewardedAdViewModel.showAdWithTimeout(
    count: Ref.IntRef,
    activity: Activity,
    onRewardedCallBack: (amount: Int, type: String) -> Unit,
    job: Ref.ObjectRef<Job?>,
    onAdClose: (adUnitId: String, adAccountId: Int, adSource: String, isLoaded: Boolean) -> Unit,
    adUnitId: String,
    interstitialRewardedAdId: Int,
    adPosition: String,
    onAdFailed: (String) -> Unit,
) {
    // Starting from a count of 0, this gives 8 one-second waits, each followed by one check; if
    // the count is already 8, no checking is done.
    if (count.element < 8) {
        count.element++
        delay(1.seconds)

        // No branch breaks out after showing an ad; the loop ends when the count reaches 8 or when
        // the coroutine is cancelled during a delay.
        while (true) {
            when {
                interstitialRewardedAd != null -> {
                    _isAdLoading.value = false
                    _isLoading.value = false
                    showAdMob(activity, onRewardedCallBack)
                    job.element?.cancel()
                }

                maxRewardedAd?.isReady == true -> {
                    _isAdLoading.value = false
                    _isLoading.value = false
                    showAppLovin(activity)
                    job.element?.cancel()
                }

                ironSourceAd -> {
                    _isAdLoading.value = false
                    _isLoading.value = false
                    showIronSource(activity)
                    job.element?.cancel()
                }
            }
            if (count.element < 8) {
                count.element++
                delay(1.seconds)
            } else {
                break
            }
        }
    }
    if (_forShow.value) {
        _forShow.value = false
        onAdClose(adUnitId, interstitialRewardedAdId, adPosition, false)
    } else
        onAdFailed("Ad Failed to Load")
    _isLoading.value = false
    Log.i("pppppp", "showAd: timeout")
}
