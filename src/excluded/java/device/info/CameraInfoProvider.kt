package device.info

import android.content.Context
import app.device.CameraInfo
import device.repository.CameraInfoRepository

/**
 * Has no body, so every CameraInfoRepository member needs a default.
 */
class CameraInfoProvider(
    val context: Context,
    val cameraInfoHelper: CameraInfo
) : CameraInfoRepository
