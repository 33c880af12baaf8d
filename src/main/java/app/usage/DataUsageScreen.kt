/*
 * Shows per-app data usage in a Wi-Fi tab and a mobile tab, both read from SearchViewModel's
 * uiState flow. While usage access is not granted, a button opens the system settings page for it.
 * Returning from that page calls ResetAction so the view model loads the lists again. The selected
 * tab is local remembered state. When the chosen tab's usage is null, only the tabs are drawn.
 */
package app.usage

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.permission.PermissionState
import app.permission.PermissionType
import app.screens.ScreenUtils
import app.ui2.AppLogger
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Data usage in its plainest form: Wi-Fi and mobile tabs with each app's traffic and share. Back
 * runs [onBack] through DataUsageBackAction.
 */
@Composable
fun DataUsageScreen(onBack: () -> Unit = {}, viewModel: SearchViewModel = koinViewModel()) {
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState()
    // The index starts at 0, the Wi-Fi tab. It uses remember rather than rememberSaveable, so it
    // resets to 0 when the activity is recreated.
    val tab = remember { mutableIntStateOf(0) }
    val logger = koinInject<AppLogger>()
    // The action is rebuilt only when viewModel changes. It captures onBack, logger and uiState as
    // they were at that time.
    val backClick = remember(viewModel) { DataUsageBackAction(viewModel, logger, onBack, uiState, 0) }
    BackHandler { backClick() }
    // Back from the usage access settings, both lists load again.
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        ResetAction(viewModel, 0).invoke()
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // The permission is checked on every recomposition, so the button stays hidden once access
        // has been granted and the screen recomposes.
        if (ScreenUtils.checkPermission(context, PermissionType.USAGE_ACCESS) != PermissionState.GRANTED) {
            Button(
                onClick = { settingsLauncher.launch(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)) },
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) { Text(stringResource(R.string.usage_access_grant)) }
        }
        TabRow(selectedTabIndex = tab.intValue) {
            Tab(selected = tab.intValue == 0, onClick = { tab.intValue = 0 }, text = { Text(stringResource(R.string.data_usage_wifi)) })
            Tab(selected = tab.intValue == 1, onClick = { tab.intValue = 1 }, text = { Text(stringResource(R.string.data_usage_mobile)) })
        }
        // Either field may be null, for instance before loading finishes. The tab index picks
        // which one is shown.
        val usage = if (tab.intValue == 0) uiState.value.wifiUsage else uiState.value.mobileUsage
        if (usage != null) {
            Text(stringResource(R.string.report_total, usage.totalUsage), modifier = Modifier.padding(8.dp))
            LazyColumn {
                items(usage.appDataUsageList) { app ->
                    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                        Row {
                            // A null appName shows as empty text, so the row still shows its size.
                            Text(app.appName ?: "", modifier = Modifier.weight(1f))
                            Text(app.formatSize)
                        }
                        // progress is read as a percent. For example, 25 becomes 0.25 and fills a
                        // quarter of the bar.
                        LinearProgressIndicator(progress = { app.progress / 100f }, modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        }
    }
}
