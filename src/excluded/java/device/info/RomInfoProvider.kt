package device.info

import android.content.Context
import app.device.ContextHolder
import device.repository.RomInfoRepository

/**
 * Has no body, so every RomInfoRepository member needs a default.
 */
class RomInfoProvider(
    val context: Context,
    val romInfoHelper: ContextHolder
) : RomInfoRepository
