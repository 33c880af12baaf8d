/*
 * Keeps the seven page providers injected at construction and returns each one unchanged through
 * its getter. It loads nothing itself.
 */
package app.device.info

import device.info.CameraInfoProvider
import device.info.DisplayInfoProvider
import device.info.PhoneInfoProvider
import device.info.ProcessorInfoProvider
import device.info.RamInfoProvider
import device.info.RomInfoProvider
import device.info.WifiInfoProvider

/**
 * Hands the device-info use case the provider of each page.
 */
class DeviceInfoProvider(
    private val phoneInfo: PhoneInfoProvider,
    private val processorInfo: ProcessorInfoProvider,
    private val displayInfo: DisplayInfoProvider,
    private val ramInfo: RamInfoProvider,
    private val romInfo: RomInfoProvider,
    private val cameraInfo: CameraInfoProvider,
    private val wifiInfo: WifiInfoProvider
) {
    /**
     * Every call returns the same injected instance, so all callers share that provider and any
     * state it holds.
     */
    fun getPhoneInfo() = phoneInfo
    fun getProcessorInfo() = processorInfo
    fun getDisplayInfo() = displayInfo
    fun getRamInfo() = ramInfo
    fun getRomInfo() = romInfo
    fun getCameraInfo() = cameraInfo
    fun getWifiInfo() = wifiInfo
}
