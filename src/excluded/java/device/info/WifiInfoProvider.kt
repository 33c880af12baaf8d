package device.info

import android.content.Context
import app.device.WifiManagerHolder
import device.repository.WifiInfoRepository

/**
 * Has no body, so every WifiInfoRepository member needs a default.
 */
class WifiInfoProvider(
    val context: Context,
    val wifiInfoHelper: WifiManagerHolder
) : WifiInfoRepository
