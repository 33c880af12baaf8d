package app.state

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.notifications.NotificationRepository
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import com.lanrinor.cleaner.junk.phonecleaner.app.framework.utils.speedtest.SuperGaugeView
import org.koin.androidx.compose.koinViewModel

/**
 * Wi-Fi signal test (route GoSignalStrength); [onBack] runs once the test screen is left.
 */
@Composable
fun SignalStrengthScreen(onBack: () -> Unit, viewModel: SignalTestViewModel = koinViewModel()) {
    val stateFlow = viewModel.state.collectAsState()
    val exitScreen = remember { mutableStateOf(false) }
    LaunchedEffect(exitScreen.value) { if (exitScreen.value) onBack() }
    AnimatedVisibility(
        visible = true,
        content = signalStrengthVisibilityContent(true, viewModel, stateFlow, exitScreen)
    )
}

/**
 * The gauge on the -120..0 dBm scale, the start/stop button, the band of the last reading and the
 * readings so far.
 */
@Composable
fun SignalTestScreen(
    signalState: SignalStrengthState,
    visible: Boolean,
    onCheckInternet: (Boolean) -> Unit,
    onFinish: () -> Unit,
    onDismissInternetDialog: () -> Unit,
    onExit: () -> Unit,
) {
    BackHandler { onFinish() }
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (visible) {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context -> SuperGaugeView(context).apply { init(context, true) } },
                update = {
                    it.setProgress(
                        if (signalState.signalTestState == SignalTestState.STARTED) signalState.progress else 0f,
                        true
                    )
                }
            )
        }
        Text(
            signalState.strength,
            color = SignalStrengthState.getColor(signalState.strength),
            modifier = Modifier.testTag("signal_strength")
        )
        Button(onClick = { onCheckInternet(false) }) { Text(stringResource(signalState.buttonTextState)) }
        if (signalState.signalTestState != SignalTestState.IDLE) {
            Text(stringResource(R.string.signal_results))
            signalState.signalStrengthList.forEachIndexed { index, level ->
                val name = NotificationRepository.LEVEL_NAMES[level]
                Text("Signal $index: $name", color = SignalStrengthState.getColor(name))
            }
        }
    }
    if (signalState.showInternetDialog) {
        AlertDialog(
            onDismissRequest = onDismissInternetDialog,
            confirmButton = {
                TextButton(onClick = onDismissInternetDialog) { Text(stringResource(android.R.string.ok)) }
            },
            text = { Text(stringResource(R.string.signal_test_no_wifi)) }
        )
    }
}
