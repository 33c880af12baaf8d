package app.appmanager

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events.UninstalledItemEvent
import app.ui2.AppLogger
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The app manager in its plainest form: installed and rarely used tabs, select, select all and
 * uninstall of the selection through the system dialog, one app after another.
 */
@Composable
fun AppManagerListScreen(viewModel: AppManagerViewModel = koinViewModel()) {
    val uiState = viewModel.stateFlow.collectAsState()
    val uninstallLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(), AppManagerResultHandler(viewModel, 2)
    )
    val analytics: AppLogger = koinInject()

    LaunchedEffect(Unit) { ActionInvoker(viewModel, 4).invoke() }
    // Each app the view model sends goes to the system uninstall dialog.
    LaunchedEffect(Unit) {
        for (event in viewModel.eventChannel) {
            if (event is UninstalledItemEvent) {
                uninstallLauncher.launch(Intent(Intent.ACTION_DELETE, Uri.parse("package:" + event.app.appPackage)))
            }
        }
    }

    val state = uiState.value
    val page = state.currentViewPagerIndex
    val apps = state.getSortedApps(page)
    Column(modifier = Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = page) {
            Tab(selected = page == 0, onClick = { viewModel.onPageSelected(0) },
                text = { Text(stringResource(R.string.app_manager_installed)) })
            Tab(selected = page == 1, onClick = { viewModel.onPageSelected(1) },
                text = { Text(stringResource(R.string.app_manager_rarely_used)) })
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            val allSelected = apps.isNotEmpty() && apps.all { it.isSelected }
            Checkbox(checked = allSelected, onCheckedChange = AppManagerResultHandler(viewModel, 1))
            Text(stringResource(R.string.app_manager_select_all))
        }
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(apps) { app ->
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable { viewModel.toggleAppSelection(app.appPackage) }
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(checked = app.isSelected, onCheckedChange = { viewModel.toggleAppSelection(app.appPackage) })
                    Column(modifier = Modifier.weight(1f)) {
                        Text(app.appLabel)
                        Text(if (page == 0) app.appSize else app.lastUsedTime)
                    }
                }
            }
        }
        Button(
            onClick = { TrackClickAction(analytics, viewModel, page).invoke() },
            enabled = state.getSelectedApps().isNotEmpty(),
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) { Text(stringResource(R.string.app_manager_uninstall)) }
    }

    if (state.showDialogConfirmation) {
        AlertDialog(
            onDismissRequest = { viewModel.setShowExitScreenDialog(false) },
            text = { Text(stringResource(R.string.app_manager_uninstall_confirm)) },
            confirmButton = {
                TextButton(onClick = { AppManagerResultHandler(viewModel, 0)(true) }) { Text(stringResource(R.string.app_manager_uninstall)) }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.setShowExitScreenDialog(false) }) {
                    Text(stringResource(R.string.app_manager_cancel))
                }
            }
        )
    }
}
