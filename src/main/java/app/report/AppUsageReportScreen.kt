package app.report

import android.content.Intent
import android.provider.Settings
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.permission.ConsumeMode
import app.permission.PermissionState
import app.permission.PermissionType
import app.permission.ReportAppsUseCaseRunner
import app.permission.ReportAppsViewModel
import app.schedule.RepeatInterval
import app.screens.ScreenUtils
import app.usage2.AppReportDTO
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.koin.androidx.compose.koinViewModel

/**
 * The app usage report in its plainest form: daily or weekly, apps ranked by time in the
 * foreground or by launches; without usage access, a button to the system settings.
 */
@Composable
fun AppUsageReportScreen(viewModel: ReportAppsViewModel = koinViewModel()) {
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState()
    val daily = viewModel.dailyUiState.collectAsState()
    val weekly = viewModel.weeklyUiState.collectAsState()
    val state = uiState.value

    LaunchedEffect(Unit) { viewModel.setPermission(ScreenUtils.checkPermission(context, PermissionType.APP_REPORT)) }
    LaunchedEffect(state.selectedState, state.isPermission) {
        if (state.isPermission == PermissionState.GRANTED) {
            ReportAppsUseCaseRunner(if (state.selectedState == RepeatInterval.DAILY) 0 else 1, viewModel)()
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        if (state.isPermission != PermissionState.GRANTED) {
            Button(
                onClick = { context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)) },
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            ) { Text(stringResource(R.string.usage_access_grant)) }
            return@Column
        }
        TabRow(selectedTabIndex = state.selectedState.ordinal) {
            Tab(selected = state.selectedState == RepeatInterval.DAILY, onClick = { viewModel.setSelectedState(RepeatInterval.DAILY) },
                text = { Text(stringResource(R.string.report_daily)) })
            Tab(selected = state.selectedState == RepeatInterval.WEEKLY, onClick = { viewModel.setSelectedState(RepeatInterval.WEEKLY) },
                text = { Text(stringResource(R.string.report_weekly)) })
        }
        TabRow(selectedTabIndex = state.stateConsumeApp.ordinal) {
            Tab(selected = state.stateConsumeApp == ConsumeMode.TimeConsumeApp, onClick = { viewModel.setConsumeApp(ConsumeMode.TimeConsumeApp) },
                text = { Text(stringResource(R.string.report_time_consuming)) })
            Tab(selected = state.stateConsumeApp == ConsumeMode.CountConsumeApp, onClick = { viewModel.setConsumeApp(ConsumeMode.CountConsumeApp) },
                text = { Text(stringResource(R.string.report_most_launched)) })
        }
        val report = (if (state.selectedState == RepeatInterval.DAILY) daily else weekly).value.resource.data as AppReportDTO?
        if (report != null) {
            Text(stringResource(R.string.report_total, report.totalUsageTime), modifier = Modifier.padding(8.dp))
            val apps = if (state.stateConsumeApp == ConsumeMode.TimeConsumeApp) {
                report.list.sortedByDescending { it.timeInLong }
            } else {
                report.list.sortedByDescending { it.appLaunchedCounter }
            }
            LazyColumn {
                items(apps) { app ->
                    Row(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
                        Text(app.appName, modifier = Modifier.weight(1f))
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
