package device.info

import android.content.Context
import app.device.ActivityManagerHolder
import device.repository.RamInfoRepository

/**
 * Has no body, so every RamInfoRepository member needs a default.
 */
class RamInfoProvider(
    val context: Context,
    val ramInfoHelper: ActivityManagerHolder
) : RamInfoRepository
