/*
 * Two composables share the signal-test UI. SignalStrengthScreen collects the ViewModel's state
 * and shows the content built by signalStrengthVisibilityContent. It turns an exit flag passed
 * into that content into a call to onBack. SignalTestScreen draws the readings list and the
 * no-Wi-Fi dialog from a SignalStrengthState.
 */
package app.state

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import app.signal.ui.SignalListLambda
import app.ui2.AppColors
import org.koin.androidx.compose.koinViewModel

/**
 * Wi-Fi signal test (route GoSignalStrength); [onBack] runs once the test screen is left.
 */
@Composable
fun SignalStrengthScreen(onBack: () -> Unit, viewModel: SignalTestViewModel = koinViewModel()) {
    val stateFlow = viewModel.state.collectAsState()
    val exitScreen = remember { mutableStateOf(false) }
    // Keyed on the flag, so onBack runs when the flag turns true. A recomposition that keeps it
    // true does not run the effect again.
    LaunchedEffect(exitScreen.value) { if (exitScreen.value) onBack() }
    // visible is fixed at true, so the content is always shown. Its body receives the ViewModel,
    // the collected state and the exit flag.
    AnimatedVisibility(
        visible = true,
        content = signalStrengthVisibilityContent(true, viewModel, stateFlow, exitScreen)
    )
}

/**
 * The signal test list (gauge, start/stop button, band of the last reading and the readings so
 * far), with the no-Wi-Fi dialog. [onPrepared] gets true once the gauge's intro has run.
 */
@Composable
fun SignalTestScreen(
    signalState: SignalStrengthState,
    visible: Boolean,
    onCheckInternet: (Boolean) -> Unit,
    onFinish: () -> Unit,
    onDismissInternetDialog: () -> Unit,
    onExit: () -> Unit,
    onPrepared: (Boolean) -> Unit,
) {
    // While this screen is composed, system back calls onFinish, not onExit.
    BackHandler { onFinish() }
    if (visible) {
        // Selection is switched off and its callbacks do nothing. The list's action asks for an
        // internet check with false, and onPrepared is passed on as onSignalSelected.
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(AppColors.pageBackground),
            content = SignalListLambda(
                signalState = signalState,
                onSelectState = {},
                onLayoutState = {},
                onSignalSelected = onPrepared,
                selectionEnabled = false,
                onAction = { onCheckInternet(false) }
            )
        )
    }
    // Drawn apart from the list, so it can appear even when visible is false. Both dismissing and
    // OK call onDismissInternetDialog.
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
