package battery

import android.content.Context
import app.battery2.BatteryInfo
import app.device2.DeviceInfoModel
import app.optimized.TextElement
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The battery use case: reads each battery broadcast into [state] for the battery info screen
 * and the Battery page of device info.
 */
class BatteryInfoViewModel(
    private val context: Context,
    private val batteryMonitor: BatteryMonitor,
    private val batteryStatusReceiver: BatteryStatusReceiver
) {
    /**
     * The battery receiver stays registered only while someone collects; the last value is kept.
     */
    val state: StateFlow<BatteryInfoState> = batteryMonitor.observe()
        .map { intent ->
            val info = batteryStatusReceiver.read(intent, context)
            BatteryInfoState(info, TextElement(rows(info)))
        }
        .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate), SharingStarted.WhileSubscribed(), BatteryInfoState())

    private fun rows(info: BatteryInfo): List<DeviceInfoModel> = listOf(
        DeviceInfoModel(context.getString(R.string.battery_level), "${info.batteryPercent}%"),
        DeviceInfoModel(context.getString(R.string.battery_health), info.batteryHealth),
        DeviceInfoModel(
            context.getString(R.string.battery_charging),
            context.getString(if (info.batteryPlugged) R.string.yes else R.string.no)
        ),
        DeviceInfoModel(context.getString(R.string.battery_temperature), info.temperature),
        DeviceInfoModel(context.getString(R.string.battery_voltage), info.batteryVoltage),
        DeviceInfoModel(context.getString(R.string.battery_capacity), info.batteryCapacity),
    )
}
