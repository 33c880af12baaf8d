/*
 * Publishes the detail rows for one device-info category through a read-only StateFlow.
 * loadDeviceInfo picks the source by type: battery rows are mirrored from the battery view model's
 * state for as long as that flow is collected, while every other type builds its list once and
 * stores it wrapped in TextElement. Phone, processor, RAM, ROM, camera and Wi-Fi lists are fetched
 * on Dispatchers.IO. The display list is built on the caller's dispatcher from WindowManager
 * metrics and the current configuration.
 */
package app.compress

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import app.device.info.DeviceInfoProvider
import app.device2.DeviceInfoModel
import app.optimized.TextElement
import app.ui2.DeviceInfoType
import battery.BatteryInfoViewModel
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class DeviceInfoViewModel(
    private val context: Context,
    private val deviceInfoUseCase: DeviceInfoProvider,
    private val batteryInfoUseCase: BatteryInfoViewModel
) {

    /**
     * Private mutable holder; outside code reads it only through state, so loadDeviceInfo is the
     * only writer shown.
     */
    private val _stateFlow: MutableStateFlow<UCStateDeviceInfoDetail> = MutableStateFlow(UCStateDeviceInfoDetail())
    val state = _stateFlow.asStateFlow()
    suspend fun loadDeviceInfo(type: DeviceInfoType) {

        if (type == DeviceInfoType.Battery) {
            // collectLatest suspends this call while the battery state is collected, so for
            // Battery the function returns only if that flow completes or the coroutine is
            // cancelled. Each emission copies the battery list's current value into this state.
            batteryInfoUseCase.state.collectLatest {
                _stateFlow.update {
                    it.copy(deviceInfoDetailList = batteryInfoUseCase.state.value.batteryInfoDetailList)
                }
            }
        } else {
            // update is inline, so the suspending withContext calls inside its lambda are allowed;
            // the built list replaces only deviceInfoDetailList.
            _stateFlow.update {
                val list = when (type) {
                    DeviceInfoType.Phone -> withContext(Dispatchers.IO) { deviceInfoUseCase.getPhoneInfo().getModels() }
                    DeviceInfoType.Processor -> withContext(Dispatchers.IO) { deviceInfoUseCase.getProcessorInfo().getModels() }
                    DeviceInfoType.Display -> {
                        val displayInfo = deviceInfoUseCase.getDisplayInfo()
                        val displayList = ArrayList<DeviceInfoModel>()
                        val screenHelper = displayInfo.displayInfoHelper
                        val windowManager = screenHelper.windowManager
                        val metrics = DisplayMetrics()
                        windowManager.defaultDisplay.getMetrics(metrics)
                        // Both values are in pixels of the default display, e.g. 1080 and 2400 are
                        // shown as "1080 px" and "2400 px".
                        val (width, height) = Pair(metrics.widthPixels, metrics.heightPixels)
                        val displayContext = displayInfo.context
                        val refreshRateTitle = displayContext.getString(R.string.refresh_rate) + " FPS"
                        val defaultDisplay = windowManager.defaultDisplay
                        // Refresh rate is read from the display mode on API 28 and above
                        val refreshRate = if (Build.VERSION.SDK_INT >= 28) {
                            defaultDisplay.mode.refreshRate
                        } else {
                            defaultDisplay.refreshRate
                        }
                        // The rate is rounded to a whole number, so 59.94 becomes "60" under a
                        // title ending in " FPS".
                        displayList.add(DeviceInfoModel(refreshRateTitle, refreshRate.roundToInt().toString()))
                        val orientationTitle = displayContext.getString(R.string.display_orientation)
                        val helperContext = screenHelper.context
                        // Any orientation other than portrait, including an undefined one, is
                        // reported as landscape.
                        val orientation = if (helperContext.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            helperContext.getString(R.string.portrait)
                        } else {
                            helperContext.getString(R.string.landscape)
                        }
                        displayList.add(DeviceInfoModel(orientationTitle, orientation))
                        displayList.add(DeviceInfoModel(displayContext.getString(R.string.width), "$width px"))
                        displayList.add(DeviceInfoModel(displayContext.getString(R.string.height), "$height px"))
                        displayList
                    }
                    DeviceInfoType.Ram -> withContext(Dispatchers.IO) { deviceInfoUseCase.getRamInfo().getModels() }
                    DeviceInfoType.Rom -> withContext(Dispatchers.IO) { deviceInfoUseCase.getRomInfo().getModels() }
                    DeviceInfoType.Camera -> withContext(Dispatchers.IO) { deviceInfoUseCase.getCameraInfo().getModels() }
                    // Battery is handled by the branch above, so this arm only completes the when
                    // and yields an empty list.
                    DeviceInfoType.Battery -> listOf<DeviceInfoModel>()
                    DeviceInfoType.Wifi -> withContext(Dispatchers.IO) { deviceInfoUseCase.getWifiInfo().getModels() }
                }
                it.copy(deviceInfoDetailList = TextElement(list))
            }
        }
    }
}
