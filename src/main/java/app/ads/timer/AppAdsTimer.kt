/*
 * Counts seconds per placement on IO coroutines, up to a maximum read from remote config under the
 * placement name. Values live in timerValues, seeded on first read from the placement's _default
 * key, and each placement keeps one job in jobs, so a new start cancels the previous ticker.
 */
package app.ads.timer

import android.util.Log
import app.remoteconfig2.RemoteConfigHolder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppAdsTimer(val remoteConfigs: RemoteConfigHolder) {
    val timerValues = ConcurrentHashMap<String, Long>()
    val jobs = mutableMapOf<String, Job>()
    val scope = CoroutineScope(Dispatchers.IO + Job())

    fun getTimerValue(placement: String): Long {
        // putIfAbsent keeps any value another thread stored first, returning it instead of the
        // default.
        val value = timerValues[placement] ?: getDefaultTimerValue(placement).let {
            Log.d("AppAdsTimerTAG", "getTimerValue: default start timer for $placement $it")
            timerValues.putIfAbsent(placement, it) ?: it
        }
        return value
    }

    fun getDefaultTimerValue(placement: String): Long {
        val defaultPlacement = "${placement}_default"
        return remoteConfigs.service.getLong(defaultPlacement)
    }

    fun startTimerForPlacement(
        placement: String,
        reached: Boolean = false,
        clear: Boolean = false
    ) {
        Log.d("AppAdsTimerTAG", "startTimerForPlacement: timer for $placement")
        val maxTime = remoteConfigs.service.getLong(placement)

        // Reached stops ticking and pins the value at the maximum.
        if (reached) {
            jobs.remove(placement)?.cancel()
            timerValues[placement] = maxTime
            Log.d("AppAdsTimerTAG", "startTimerForPlacement: $placement reached at $maxTime")
            return
        }

        val startTime = if (clear) {
            timerValues[placement] = 0
            Log.d("AppAdsTimerTAG", "clearTimerValue: cleared for $placement")
            jobs[placement]?.let { job ->
                if (job.isActive && !job.isCompleted) job.cancel()
                jobs.remove(placement)
            }
            // This reads back the 0 just stored, so a cleared timer runs for the whole maximum.
            timerValues[placement] ?: 0L
        } else {
            getDefaultTimerValue(placement)
        }
        // Example: maximum 30 and start 10 give 20 one-second ticks; zero or a negative count
        // makes repeat do nothing.
        val timedFor = (maxTime - startTime).toInt()

        jobs[placement]?.cancel()
        jobs[placement] = scope.launch {
            Log.d(
                "AppAdsTimerTAG",
                "startTimerForPlacement: timer for $placement of $maxTime starting from $startTime timed for $timedFor"
            )
            repeat(timedFor) {
                // The stored value is read before waiting and written back plus one, so counting
                // resumes from whatever timerValues holds.
                var timerValue = getTimerValue(placement)
                delay(1000)
                timerValues[placement] = timerValue.plus(1)
                Log.d( "AppAdsTimerTAG", "startTimerForPlacement: timer ${timerValue} to ${timerValue.plus(1)}")
            }
        }
    }
}
