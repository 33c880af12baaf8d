/*
 * Writes one system setting on each invoke: mode 0 sets the screen-off timeout and any other mode
 * sets brightness.
 */
package app.battery

import android.content.Context
import android.provider.Settings
import app.audio.AudioContextHolder

class ScreenSettingsCoroutine(
    private val screenTimeOutHelper: AudioContextHolder,
    private val context: Context,
    private val mode: Int
) {
    suspend operator fun invoke() {
        when (mode) {
            // The timeout is in milliseconds, so 15 * 1000 = 15000 is 15 seconds; the brightness
            // branch gives 0.3 * 255 = 76.5, truncated to 76.
            0 -> Settings.System.putInt(
                context.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 15 * 1000
            )
            // brightness at 30% of the 0..255 range
            else -> Settings.System.putInt(
                context.contentResolver,
                Settings.System.SCREEN_BRIGHTNESS,
                (0.3f * 255).toInt()
            )
        }
    }

}
