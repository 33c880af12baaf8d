package app.battery

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Battery saver (GoBatteryManager): Optimize writes a 15 s screen-off timeout and 30% brightness
 * (WRITE_SETTINGS), then shows the result. Without the permission it opens the system page that
 * grants it.
 */
@Composable
fun BatteryManagerScreen(viewModel: BatteryManagerViewModel = koinViewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val uiState by viewModel.uiState.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(stringResource(R.string.battery_saver_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.battery_saver_timeout))
        Text(stringResource(R.string.battery_saver_brightness))
        if (uiState.goDeleteScreen) {
            Text(stringResource(R.string.battery_saver_done), style = MaterialTheme.typography.headlineSmall)
        } else {
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    if (Settings.System.canWrite(context)) {
                        scope.launch {
                            ScreenSettingsCoroutine(viewModel.screenTimeOutHelper, context, 0).invoke()
                            ScreenSettingsCoroutine(viewModel.screenTimeOutHelper, context, 1).invoke()
                            viewModel.setBatteryManagerActive(true)
                        }
                    } else {
                        context.startActivity(
                            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            ) { Text(stringResource(R.string.battery_saver_optimize)) }
        }
    }
}
