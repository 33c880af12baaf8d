package device.repository

import app.device2.DeviceInfoModel

/**
 * The Camera page of device info, as label and value rows.
 */
interface CameraInfoRepository {
    fun getModels(): List<DeviceInfoModel>
}
