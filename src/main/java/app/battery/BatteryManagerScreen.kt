package app.battery

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locals.LocalAppLogger
import org.koin.androidx.compose.koinViewModel

/**
 * Battery saver (GoBatteryManager): Optimize asks for confirmation, then writes a 15 s screen-off
 * timeout and 30% brightness (WRITE_SETTINGS) and shows the result. Without the permission it
 * first asks to open the system page that grants it. [StateUpdater] closes either dialog.
 */
@Composable
fun BatteryManagerScreen(viewModel: BatteryManagerViewModel = koinViewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val uiState by viewModel.uiState.collectAsState()
    val logger = LocalAppLogger.current
    if (uiState.isPermissionDialogShow) {
        AlertDialog(
            onDismissRequest = { StateUpdater(viewModel, 0).invoke() },
            text = { Text(stringResource(R.string.battery_saver_permission)) },
            confirmButton = {
                TextButton(onClick = {
                    StateUpdater(viewModel, 0).invoke()
                    context.startActivity(
                        Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.packageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }) { Text(stringResource(R.string.yes)) }
            },
            dismissButton = { TextButton(onClick = { StateUpdater(viewModel, 0).invoke() }) { Text(stringResource(R.string.cancel)) } }
        )
    }
    if (uiState.showConfirmationDialog) {
        AlertDialog(
            onDismissRequest = { StateUpdater(viewModel, 1).invoke() },
            text = { Text(stringResource(R.string.battery_saver_confirm)) },
            confirmButton = {
                TextButton(onClick = {
                    StateUpdater(viewModel, 1).invoke()
                    scope.launch {
                        ScreenSettingsCoroutine(viewModel.screenTimeOutHelper, context, 0).invoke()
                        ScreenSettingsCoroutine(viewModel.screenTimeOutHelper, context, 1).invoke()
                        viewModel.setBatteryManagerActive(true)
                    }
                }) { Text(stringResource(R.string.yes)) }
            },
            dismissButton = { TextButton(onClick = { StateUpdater(viewModel, 1).invoke() }) { Text(stringResource(R.string.cancel)) } }
        )
    }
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
                    logger.logEvent("batry_cont_btn_clck")
                    // Mask 30 sets only isPermissionDialogShow, mask 29 only showConfirmationDialog.
                    viewModel.uiState.update {
                        if (!Settings.System.canWrite(context)) BatteryScreenState.copy(it, true, false, false, 30)
                        else BatteryScreenState.copy(it, false, true, false, 29)
                    }
                }
            ) { Text(stringResource(R.string.battery_saver_optimize)) }
        }
    }
}
