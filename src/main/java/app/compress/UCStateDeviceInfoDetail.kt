/*
 * Holds the device-info detail rows, starting as an empty element until loaded.
 */
package app.compress

import app.device2.DeviceInfoModel
import app.media.ImageList
import app.optimized.EmptyTextElement

data class UCStateDeviceInfoDetail(val deviceInfoDetailList: ImageList<List<DeviceInfoModel>> = EmptyTextElement())
