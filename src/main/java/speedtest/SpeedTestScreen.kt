/*
 * Draws the speed test from SpeedTestViewModel's state, collected on the main dispatcher. It shows
 * unit chips, a gauge and a line chart once a server URL is set, the download and upload figures,
 * and one action button. Effects keyed on serverStatus, onPrepared and isUploading hand each
 * change to ConnectionObserver or SwitchAction. The selected unit is one index shared by
 * unitNames, the chips and the gauge. Which button shows depends on showResultScreen,
 * updatedServerUrl and isTestRunning.
 */
package speedtest

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.speedtest.state.FinishedState
import app.speedtest.state.TestingState
import app.state.TaggedDelegate
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import com.lanrinor.cleaner.junk.phonecleaner.app.framework.utils.speedtest.SuperGaugeView
import app.ui2.AppLogger
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Indexed by testCalculationType, so only 0 to 2 are valid: 0 is Gbps, 1 is Mbps and 2 is Kbps.
 */
private val unitNames = listOf("Gbps", "Mbps", "Kbps")

/**
 * Speed test (route GoSpeedTest): start, the gauge and chart while it runs, the unit switch and the
 * results.
 */
@Composable
fun SpeedTestScreen(onBack: () -> Unit, viewModel: SpeedTestViewModel = koinViewModel()) {
    // The tester writes the state from IO threads; the gauge's animator must be driven on the main
    // thread.
    val stateFlow = viewModel.stateFlow.collectAsState(context = Dispatchers.Main)
    val state = stateFlow.value
    // Each new serverStatus cancels the previous run and starts ConnectionObserver kind 0 again.
    // The next effect does the same for onPrepared with kind 1.
    LaunchedEffect(state.serverStatus) { ConnectionObserver(0, viewModel, stateFlow).run() }
    LaunchedEffect(state.onPrepared) { ConnectionObserver(1, viewModel, stateFlow).run() }
    // Fires SwitchAction kind 2 only when isUploading turns true; the relaunch when it turns false
    // does nothing.
    LaunchedEffect(state.isUploading) { if (state.isUploading) SwitchAction(viewModel, 2).invoke(true) }
    val logger = koinInject<AppLogger>()
    BackHandler { BackClickAction(viewModel, logger, onBack, stateFlow, 0).invoke() }
    val unit = state.testCalculationType
    // Upload progress is shown only while the status is a TestingState or FinishedState with
    // testtype upload. Every other status, none and failed included, shows download progress.
    val uploading = (state.mTestingStatus as? TestingState)?.testtype == "upload" ||
        (state.mTestingStatus as? FinishedState)?.testtype == "upload"
    val speed = if (uploading) state.progressUpload else state.progressDownload

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            unitNames.forEachIndexed { index, name ->
                FilterChip(
                    selected = unit == index,
                    onClick = { SwitchAction(viewModel, 1).invoke(index) },
                    label = { Text(name) }
                )
            }
        }
        // The gauge comes once a server is chosen; its intro animation ends in onPrepared.
        if (state.updatedServerUrl.isNotEmpty()) {
            // Keying on the server URL and the unit throws away the old gauge and runs the factory
            // again, since init receives the unit only once.
            key(state.updatedServerUrl, unit) {
                // update divides the speed by 1000 for unit 0, so a progress of 250 is drawn as
                // 0.25 on the Gbps dial; other units pass it unchanged.
                AndroidView(
                    modifier = Modifier.fillMaxWidth(),
                    factory = { context ->
                        SuperGaugeView(context).apply {
                            callback = TaggedDelegate(SwitchAction(viewModel, 0), 0)
                            init(context, false, unit)
                        }
                    },
                    update = { it.setProgress((if (unit == 0) speed / 1000 else speed).toFloat(), false, unit) }
                )
            }
            // The chart appears and disappears with the gauge, and its remembered points are lost
            // when the URL becomes empty.
            SpeedChart(state)
        }
        Text(
            "${stringResource(R.string.speed_test_download)}: ${state.calculationDownload} ${unitNames[unit]}",
            modifier = Modifier.testTag("download_speed")
        )
        Text(
            "${stringResource(R.string.speed_test_upload)}: ${state.calculationUpload} ${unitNames[unit]}",
            modifier = Modifier.testTag("upload_speed")
        )
        // The result view takes precedence over every other state. Its button hides the results
        // before restarting through ActionRunner kind 1.
        if (state.showResultScreen) {
            Text("Wi-Fi: ${state.getRssiLevel.first}")
            Button(onClick = {
                viewModel.setShowResultScreen(false)
                ActionRunner(viewModel, 1).invoke()
            }) { Text(stringResource(R.string.test_again)) }
        } else if (state.updatedServerUrl.isEmpty() || state.isTestRunning) {
            // With no server chosen, or while isTestRunning is true, the button runs ActionRunner
            // kind 0 with state.buttonText as its label; otherwise it calls stopSpeedTest.
            Button(onClick = { ActionRunner(viewModel, 0).invoke() }) { Text(stringResource(state.buttonText)) }
        } else {
            Button(onClick = { viewModel.stopSpeedTest() }) { Text(stringResource(R.string.stop_test)) }
        }
    }
    // Dismissing the dialog and pressing OK both run ActionRunner kind 4, so hiding the dialog is
    // left to that action.
    if (state.showInternetDialog) {
        AlertDialog(
            onDismissRequest = { ActionRunner(viewModel, 4).invoke() },
            confirmButton = {
                TextButton(onClick = { ActionRunner(viewModel, 4).invoke() }) { Text(stringResource(android.R.string.ok)) }
            },
            text = { Text(stringResource(R.string.speed_test_no_internet)) }
        )
    }
}

/** Download (blue) and upload (green) speed over the test's milliseconds. */
@Composable
private fun SpeedChart(state: SpeedTestState) {
    // Created once per SpeedChart composition, so points keep adding up across recompositions. Set
    // 0 is download in the default color and set 1 is upload in green.
    val data = remember {
        LineData(
            LineDataSet(mutableListOf(), "download"),
            LineDataSet(mutableListOf(), "upload").apply { color = 0xFF00C761.toInt() }
        )
    }
    // Each new non-null entry adds one point to its set. An entry equal to the previous one
    // doesn't relaunch the effect, so it isn't added.
    LaunchedEffect(state.entryDownload) { state.entryDownload?.let { data.addEntry(it, 0) } }
    LaunchedEffect(state.entryUpload) { state.entryUpload?.let { data.addEntry(it, 1) } }
    AndroidView(
        modifier = Modifier.fillMaxWidth().height(120.dp),
        factory = { context -> LineChart(context).apply { this.data = data } },
        update = { chart ->
            state.entryDownload
            state.entryUpload
            chart.notifyDataSetChanged()
            chart.invalidate()
        }
    )
}
