package app.ui2

import com.lanrinor.cleaner.junk.phonecleaner.app.R

/**
 * The pages of device info, in the order of its tabs.
 */
enum class DeviceInfoType(val title: Int) {
    Phone(R.string.device_tab_phone),
    Processor(R.string.device_tab_processor),
    Display(R.string.device_tab_display),
    Camera(R.string.device_tab_camera),
    Ram(R.string.device_tab_ram),
    Rom(R.string.device_tab_rom),
    Wifi(R.string.device_tab_wifi),
    Battery(R.string.device_tab_battery)
}
