package device.repository

import app.device2.DeviceInfoModel

/**
 * The Wifi page of device info, as label and value rows.
 */
interface WifiInfoRepository {
    fun getModels(): List<DeviceInfoModel>
}
