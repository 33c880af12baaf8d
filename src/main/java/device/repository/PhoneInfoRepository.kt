package device.repository

import app.device2.DeviceInfoModel

/**
 * The Phone page of device info, as label and value rows.
 */
interface PhoneInfoRepository {
    fun getModels(): List<DeviceInfoModel>
}
