package device.info

import android.content.Context
import app.device.CameraInfo
import app.device2.DeviceInfoModel
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import device.repository.CameraInfoRepository

/**
 * Reads the camera page: the megapixels of the first two cameras.
 */
class CameraInfoProvider(
    val context: Context,
    val cameraInfoHelper: CameraInfo
) : CameraInfoRepository {
    override fun getModels(): List<DeviceInfoModel> {
        val (first, second) = cameraInfoHelper.getCameraMegapixels()
        return listOf(
            DeviceInfoModel(context.getString(R.string.device_camera_rear), first),
            DeviceInfoModel(context.getString(R.string.device_camera_front), second),
        )
    }
}
