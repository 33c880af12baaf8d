package battery

import app.battery2.BatteryInfo
import app.device2.DeviceInfoModel
import app.media.ImageList
import app.optimized.EmptyTextElement

/**
 * The last battery reading, and the same reading as device-info rows. Both are empty until the
 * first broadcast arrives.
 */
data class BatteryInfoState(
    val batteryInfo: BatteryInfo? = null,
    val batteryInfoDetailList: ImageList<List<DeviceInfoModel>> = EmptyTextElement()
)
