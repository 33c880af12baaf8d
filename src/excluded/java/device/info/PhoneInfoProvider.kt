package device.info

import android.content.Context
import app.device.DisplayHolder
import device.repository.PhoneInfoRepository

/**
 * Has no body, so every PhoneInfoRepository member needs a default.
 */
class PhoneInfoProvider(
    val context: Context,
    val phoneInfoHelper: DisplayHolder
) : PhoneInfoRepository
