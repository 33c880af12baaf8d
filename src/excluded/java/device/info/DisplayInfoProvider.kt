package device.info

import android.content.Context
import app.device.ScreenInfoHolder
import device.repository.DisplayInfoRepository

/**
 * Has no body, so every DisplayInfoRepository member needs a default.
 */
class DisplayInfoProvider(
    val context: Context,
    val displayInfoHelper: ScreenInfoHolder
) : DisplayInfoRepository
