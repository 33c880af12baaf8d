/*
 * Keeps counter values in memory, filling each name on first read from the remote config long
 * under name plus _default; later reads return the stored value unchanged.
 */
package app.ads.timer

import android.util.Log
import app.remoteconfig2.RemoteConfigHolder

class AppAdsCounter(val remoteConfigs: RemoteConfigHolder) {
    val counters: MutableMap<String, Long> = mutableMapOf()

    fun getCounterValue(counter: String): Long {
        val defaultCounter = "${counter}_default"
        val value = counters.getOrPut(counter) {
            val count = remoteConfigs.service.getLong(defaultCounter)
            Log.d("AppAdsCounterTAG", "getCounterValue: default counter for $counter $count")
            return@getOrPut count
        }
        return value
    }
}
