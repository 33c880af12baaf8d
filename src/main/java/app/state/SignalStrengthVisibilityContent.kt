/*
 * Builds the AnimatedVisibility content for the signal test, rendering SignalTestScreen from the
 * current stateFlow value and routing each screen callback to SignalTestViewModel or to the
 * exitScreen flag.
 */
package app.state

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun signalStrengthVisibilityContent(
    visible: Boolean,
    viewModel: SignalTestViewModel,
    stateFlow: State<SignalStrengthState>,
    exitScreen: MutableState<Boolean>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    SignalTestScreen(
        signalState = stateFlow.value,
        visible = visible,
        onCheckInternet = { viewModel.checkInternetAndStart(it) },
        onFinish = {
            if (stateFlow.value.signalTestState == SignalTestState.STARTED) {
                // While a test is running, finish only stops it with finishTest(false), leaving it
                // FINISHED with results kept, and the screen stays open.
                viewModel.finishTest(false)
            } else {
                // When no test is running, finish leaves the screen.
                exitScreen.value = true
            }
        },
        onDismissInternetDialog = { viewModel.setShowExitScreenDialog(false) },
        onExit = {
            viewModel.finishTest(true)
            exitScreen.value = true
        },
        onPrepared = { viewModel.setOnPrepared(it) },
    )
}
