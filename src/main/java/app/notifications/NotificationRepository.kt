package app.notifications

import app.wifi.WifiHolder
import kotlinx.coroutines.delay

/**
 * Samples the Wi-Fi signal strength (RSSI, in dBm) through the WifiManager and sorts each reading
 * into a band: weak, unstable, normal or strong.
 */
class NotificationRepository(private val wifiHolder: WifiHolder) {

    /**
     * One reading: the band name, the gauge position (RSSI + 120 on the gauge's -120..0 scale) and
     * the band's level 0..3.
     */
    @Suppress("DEPRECATION")
    operator fun invoke(): Triple<String, Float, Int> {
        val rssi = wifiHolder.wifiManager.connectionInfo?.rssi ?: MIN_RSSI
        val level = levelOf(rssi)
        return Triple(LEVEL_NAMES[level], (rssi + 120).coerceIn(0, 120).toFloat(), level)
    }

    /**
     * Takes [SAMPLES] readings one second apart. Each goes to [onResult] as band name, level, gauge
     * position and the levels read so far; [finish] runs after the last.
     */
    suspend fun execute(
        onResult: (String, Int, Float, List<Int>) -> Unit,
        finish: () -> Unit,
    ) {
        val levels = mutableListOf<Int>()
        repeat(SAMPLES) {
            delay(1000L)
            val (strength, progress, level) = invoke()
            levels.add(level)
            onResult(strength, level, progress, levels.toList())
        }
        finish()
    }

    companion object {
        const val SAMPLES = 7
        private const val MIN_RSSI = -127

        val LEVEL_NAMES = listOf("weak", "unstable", "normal", "strong")

        /**
         * Bands of the RSSI in dBm: below -80 weak (0), -80 to -71 unstable (1), -70 to -61 normal
         * (2), -60 and above strong (3).
         */
        fun levelOf(rssi: Int): Int = when {
            rssi < -80 -> 0
            rssi <= -71 -> 1
            rssi <= -61 -> 2
            else -> 3
        }
    }
}
