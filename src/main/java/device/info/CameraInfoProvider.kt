package device.info

import android.content.Context
import app.device.CameraInfo
import app.device2.DeviceInfoModel
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import device.repository.CameraInfoRepository

/**
 * Reads the camera page: the megapixels of the first two cameras. [CameraInfo.getCameraMegapixels]
 * gives camera id index 1 (front) first and index 0 (rear) second.
 */
class CameraInfoProvider(
    val context: Context,
    val cameraInfoHelper: CameraInfo
) : CameraInfoRepository {
    override fun getModels(): List<DeviceInfoModel> {
        val (front, rear) = cameraInfoHelper.getCameraMegapixels()
        return listOf(
            DeviceInfoModel(context.getString(R.string.device_camera_rear), rear),
            DeviceInfoModel(context.getString(R.string.device_camera_front), front),
        )
    }
}
