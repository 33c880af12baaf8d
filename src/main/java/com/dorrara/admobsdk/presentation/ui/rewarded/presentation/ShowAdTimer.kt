/*
 * Polls the view model about once per second and shows whichever rewarded ad is ready first,
 * checked in order AdMob, AppLovin MAX, then ironSource, cancelling the caller's job after a show.
 * count and job are Ref holders shared with the caller, so ticks already counted elsewhere shorten
 * the polling. Afterwards, _forShow picks onAdClose or onAdFailed, and _isLoading is reset.
 */
package com.dorrara.admobsdk.presentation.ui.rewarded.presentation

import android.app.Activity
import android.util.Log
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal suspend fun showAdTimer(
    count: Ref.IntRef,
    model: RewardedAdViewModel,
    activity: Activity,
    onRewardedCallBack: (Int, String) -> Unit,
    job: Ref.ObjectRef<Job?>,
    onAdClose: (String, Int, String, Boolean) -> Unit,
    adUnitId: String,
    rewardedAdId: Int,
    adPosition: String,
    onAdFailed: (String) -> Unit
) {
    // Example: count at 6 gives two one-second waits and two checks (count 7, then 8), then the
    // loop breaks.
    if (count.element < 8) {
        count.element++
        delay(1.seconds) // 1-second delay

        do {
            when {
                model.rewardedAd != null -> {
                    model.showAdMob(activity, onRewardedCallBack)
                    job.element?.cancel()
                }

                model.maxRewardedAd?.isReady == true -> {
                    model.showAppLovin(activity)
                    job.element?.cancel()
                }

                model.ironSourceAd -> {
                    model.showIronSource(activity)
                    job.element?.cancel()
                }


                else -> {}
            }
            if (count.element < 8) {
                count.element++
                delay(1.seconds) // 1-second delay
            } else {
                break
            }
        } while (true)
    }

    // Resetting _forShow before onAdClose keeps a later call from taking the close branch again.
    if (model._forShow.value) {
        model._forShow.value = false
        onAdClose(adUnitId, rewardedAdId, adPosition, false)
    } else {
        onAdFailed("Ad Failed to Load")
    }

    model._isLoading.value = false
    Log.i("pppppp", "showAd: timeout")
}
