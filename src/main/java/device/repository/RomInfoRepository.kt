package device.repository

import app.device2.DeviceInfoModel

/**
 * The Rom page of device info, as label and value rows.
 */
interface RomInfoRepository {
    fun getModels(): List<DeviceInfoModel>
}
