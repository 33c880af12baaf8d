package app.battery3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.koin.androidx.compose.koinViewModel

/**
 * Battery info (GoBatteryInfo): one row per value of the last battery broadcast.
 */
@Composable
fun BatteryInfoScreen(viewModel: BatteryViewModel = koinViewModel()) {
    val uiState by viewModel.uiState.collectAsState()
    val info = uiState.batteryInfo
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(stringResource(R.string.battery_info_title), style = MaterialTheme.typography.titleLarge)
        if (info != null) {
            Text("${info.batteryPercent}%", style = MaterialTheme.typography.displayMedium)
            InfoRow(stringResource(R.string.battery_health), info.batteryHealth)
            InfoRow(
                stringResource(R.string.battery_charging),
                stringResource(if (info.batteryPlugged) R.string.yes else R.string.no)
            )
            if (info.batteryRemaining.isNotEmpty()) {
                InfoRow(stringResource(R.string.battery_remaining), info.batteryRemaining)
            }
            InfoRow(stringResource(R.string.battery_temperature), info.temperature)
            InfoRow(stringResource(R.string.battery_voltage), info.batteryVoltage)
            InfoRow(stringResource(R.string.battery_capacity), info.batteryCapacity)
        }
    }
}

@Composable
private fun InfoRow(name: String, value: String) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(name)
        Text(value)
    }
}
