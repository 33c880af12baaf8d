package device.repository

import app.device2.DeviceInfoModel

/**
 * The Processor page of device info, as label and value rows.
 */
interface ProcessorInfoRepository {
    fun getModels(): List<DeviceInfoModel>
}
