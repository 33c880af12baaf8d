package battery

import android.content.Context
import app.battery2.BatteryInfo
import app.device2.DeviceInfoModel
import app.optimized.TextElement
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The battery use case: reads each battery broadcast into [state] for the battery info screen
 * and the Battery page of device info.
 */
class BatteryInfoViewModel(
    private val context: Context,
    private val batteryMonitor: BatteryMonitor,
    private val batteryStatusReceiver: BatteryStatusReceiver
) {
    private val _state = MutableStateFlow(BatteryInfoState())
    val state: StateFlow<BatteryInfoState> = _state.asStateFlow()

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            batteryMonitor.observe().collect { intent ->
                val info = batteryStatusReceiver.read(intent, context)
                _state.value = BatteryInfoState(info, TextElement(rows(info)))
            }
        }
    }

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
