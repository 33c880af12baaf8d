/*
 * Shows the phone model and version from one view model flow and the detail rows from another. The
 * selected tab is local Compose state that starts at Phone. Each change of the tab relaunches a
 * load through the use case, and its results arrive through the state flow. Rows are read from
 * deviceInfoDetailList.data, and nothing is shown while that is null.
 */
package app.deviceinfo.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.DeviceInfoType
import org.koin.androidx.compose.koinViewModel

/**
 * Device info (GoDeviceInfo): the phone model and Android version, then one tab per page whose
 * rows the use case loads when the tab is picked.
 */
@Composable
fun DeviceInfoScreen(viewModel: DeviceInfoViewModel = koinViewModel()) {
    // The header and the rows come from two separate flows, so each one recomposes on its own.
    val header by viewModel.mutableState.collectAsState()
    val detail by viewModel.state.collectAsState()
    // Plain remember does not survive activity recreation, so the tab resets to Phone.
    var selected by remember { mutableStateOf(DeviceInfoType.Phone) }
    // Keyed on selected: the effect also runs on the first composition, and a tab change cancels
    // the previous load coroutine before starting the new one.
    LaunchedEffect(selected) {
        viewModel.deviceInfoDetailUseCase.loadDeviceInfo(selected)
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // A null model or version is shown as empty text.
        Text(header.phoneModel ?: "", style = MaterialTheme.typography.titleLarge)
        Text(header.phoneVersion ?: "")
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            // Tabs follow the declaration order of DeviceInfoType, so adding an entry adds a tab.
            // The row scrolls when the tabs overflow.
            DeviceInfoType.entries.forEach { type ->
                TextButton(onClick = { selected = type }) {
                    Text(
                        stringResource(type.title),
                        fontWeight = if (type == selected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        }
        (detail.deviceInfoDetailList.data ?: emptyList()).forEach { row ->
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // The rows sit in a plain Column, not a lazy list, so all of them compose at once.
                Text(row.name)
                Text(row.value)
            }
        }
    }
}
