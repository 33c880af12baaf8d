package device.repository

import app.device2.DeviceInfoModel

/**
 * The Ram page of device info, as label and value rows.
 */
interface RamInfoRepository {
    fun getModels(): List<DeviceInfoModel>
}
