package device.info

import android.content.Context
import app.device.ScreenInfoHolder
import device.repository.DisplayInfoRepository

/**
 * Holds the context and window manager the device-info use case reads the display rows from.
 */
class DisplayInfoProvider(
    val context: Context,
    val displayInfoHelper: ScreenInfoHolder
) : DisplayInfoRepository
