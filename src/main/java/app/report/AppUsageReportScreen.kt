/*
 * Renders the usage report from ReportAppsViewModel's three state flows. Usage access is checked
 * on first composition and again on return from the system settings. While access is granted, each
 * change of period or access runs ReportAppsUseCaseRunner for the chosen period. The tabs pass
 * PrefsSetter a code from 0 to 3, and the list shows the daily or weekly report sorted by the
 * chosen mode.
 */
package app.report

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
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.permission.BackClickHandler
import app.permission.ConsumeMode
import app.permission.PermissionState
import app.permission.PermissionType
import app.permission.PrefsSetter
import app.permission.ReportAppsUseCaseRunner
import app.permission.ReportAppsViewModel
import app.schedule.RepeatInterval
import app.screens.ScreenUtils
import app.ui2.AppLogger
import app.usage2.AppReportDTO
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The app usage report in its plainest form: daily or weekly, apps ranked by time in the
 * foreground or by launches; without usage access, a button to the system settings. Back runs
 * [onBack] through BackClickHandler.
 */
@Composable
fun AppUsageReportScreen(onBack: () -> Unit = {}, viewModel: ReportAppsViewModel = koinViewModel()) {
    val context = LocalContext.current
    // Kept as a State, not its value, because BackClickHandler is handed the State itself.
    val uiState = viewModel.uiState.collectAsState()
    val daily = viewModel.dailyUiState.collectAsState()
    val weekly = viewModel.weeklyUiState.collectAsState()
    val state = uiState.value
    val logger = koinInject<AppLogger>()
    // Remembered per viewModel, so recompositions keep one handler rather than building a new one
    // each time.
    val backClick = remember(viewModel) { BackClickHandler(viewModel, logger, onBack, uiState, 0) }
    BackHandler { backClick() }

    LaunchedEffect(Unit) { viewModel.setPermission(ScreenUtils.checkPermission(context, PermissionType.APP_REPORT)) }
    // Back from the usage access settings, the access is checked again.
    val settingsLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result code is ignored; the grant is read again from the app op, since coming back
        // from the settings page carries no answer about it.
        viewModel.setPermission(ScreenUtils.checkPermission(context, PermissionType.APP_REPORT))
    }
    // Reruns whenever the period or the access state changes; switching to the weekly tab while
    // granted, for example, runs the runner again with code 1.
    LaunchedEffect(state.selectedState, state.isPermission) {
        if (state.isPermission == PermissionState.GRANTED) {
            // Code 0 for DAILY and 1 for WEEKLY.
            ReportAppsUseCaseRunner(if (state.selectedState == RepeatInterval.DAILY) 0 else 1, viewModel)()
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        if (state.isPermission != PermissionState.GRANTED) {
            Button(
                onClick = { settingsLauncher.launch(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)) },
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) { Text(stringResource(R.string.usage_access_grant)) }
            // Ends the column's content here, so neither the tabs nor the report show until access
            // is granted.
            return@Column
        }
        // The selected index is the enum ordinal, so the two tabs must stay in RepeatInterval's
        // order, DAILY then WEEKLY.
        TabRow(selectedTabIndex = state.selectedState.ordinal) {
            Tab(selected = state.selectedState == RepeatInterval.DAILY, onClick = { PrefsSetter(viewModel, 0)() },
                text = { Text(stringResource(R.string.report_daily)) })
            Tab(selected = state.selectedState == RepeatInterval.WEEKLY, onClick = { PrefsSetter(viewModel, 1)() },
                text = { Text(stringResource(R.string.report_weekly)) })
        }
        // Likewise indexed by the ConsumeMode ordinal, so these tabs must follow the order of its
        // entries.
        TabRow(selectedTabIndex = state.stateConsumeApp.ordinal) {
            Tab(selected = state.stateConsumeApp == ConsumeMode.TimeConsumeApp, onClick = { PrefsSetter(viewModel, 2)() },
                text = { Text(stringResource(R.string.report_time_consuming)) })
            Tab(selected = state.stateConsumeApp == ConsumeMode.CountConsumeApp, onClick = { PrefsSetter(viewModel, 3)() },
                text = { Text(stringResource(R.string.report_most_launched)) })
        }
        // The cast result is null while the chosen period has no data, which leaves only the tabs
        // on screen.
        val report = (if (state.selectedState == RepeatInterval.DAILY) daily else weekly).value.resource.data as AppReportDTO?
        if (report != null) {
            Text(stringResource(R.string.report_total, report.totalUsageTime), modifier = Modifier.padding(8.dp))
            val apps = if (state.stateConsumeApp == ConsumeMode.TimeConsumeApp) {
                report.list.sortedByDescending { it.timeInLong }
            } else {
                // Re-sorted by launches, so an app with 10 launches comes before one with 3; the
                // sort is stable, so apps with equal counts keep their earlier order.
                report.list.sortedByDescending { it.appLaunchedCounter }
            }
            LazyColumn {
                items(apps) { app ->
                    Row(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                        Text(app.appName, modifier = Modifier.weight(1f))
                        // The right column follows the same mode: the time string, or the launch
                        // count formatted by the resource.
                        Text(
                            if (state.stateConsumeApp == ConsumeMode.TimeConsumeApp) app.timeInString
                            else stringResource(R.string.report_launches, app.appLaunchedCounter)
                        )
                    }
                }
            }
        }
    }
}
