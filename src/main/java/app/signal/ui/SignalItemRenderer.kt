/*
 * Renders one lazy-list item for a signal-strength test: a gauge, an action button once the state
 * is prepared, a strength summary and, while the test is started or finished, a titled list of
 * per-signal rows. Every displayed value is read from the shared SignalStrengthState during
 * composition, and events leave only through the constructor callbacks. onAction can fire from a
 * button tap or, when selectionEnabled is true, automatically once the state is prepared. On
 * reaching FINISHED, the result is handed to onSelectState or onLayoutState depending on whether
 * any signals were recorded.
 */
package app.signal.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import app.ui2.AppColors
import app.ui2.AppText
import app.ui2.rippleClickable
import app.notifications.NotificationRepository
import components.SignalGauge
import components.SignalRow
import components.SignalSummary
import app.network.DimensionTokens.scaledDp
import app.state.SignalTestState
import app.state.SignalStrengthState

/**
 * Holds no mutable state of its own; each composition re-reads signalState, so what is shown
 * always reflects that object at composition time.
 */
class SignalItemRenderer(
    private val signalState: SignalStrengthState,
    private val onSelectState: () -> Unit,
    private val onLayoutState: () -> Unit,
    private val onSignalSelected: (Boolean) -> Unit,
    private val selectionEnabled: Boolean,
    private val onAction: () -> Unit
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(10))
        ) {
            // Both values are read once per composition, so every branch below tests the same
            // status and list.
            val status = signalState.signalTestState
            val signalList = signalState.signalStrengthList
            Box(
                modifier = Modifier.fillMaxWidth(1f),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The gauge is aligned bottom-centre, and the prepared button overlays it in the
                // same Box; the gauge's Boolean is passed straight to onSignalSelected.
                SignalGauge(
                    state = status,
                    progress = signalState.progress,
                    onValueChange = { onSignalSelected(it) }
                )
                if (signalState.onPrepared) {
                    // Keyed on Unit, this runs once when the prepared branch enters composition,
                    // and again only if onPrepared turns false and then true; with
                    // selectionEnabled it starts the action without a tap.
                    LaunchedEffect(Unit) {
                        if (selectionEnabled) onAction()
                    }
                    Column {
                        // Action button; its background follows the running state
                        Box(
                            modifier = Modifier
                                .padding(horizontal = scaledDp(6), vertical = scaledDp(20))
                                .background(
                                    color = if (status == SignalTestState.STARTED) AppColors.runningButton else AppColors.idleButton,
                                    shape = RoundedCornerShape(scaledDp(24))
                                )
                                .rippleClickable(cornerRadius = 24, onClick = { onAction() })
                                .padding(vertical = scaledDp(6), horizontal = scaledDp(30)),
                            contentAlignment = Alignment.Center
                        ) {
                            AppText(
                                text = stringResource(signalState.buttonTextState),
                                fontSize = 12,
                                color = AppColors.buttonText
                            )
                        }
                    }
                }
            }
            // The summary colour is derived from strength via getColor, and isRunning uses the
            // same STARTED check as the button.
            SignalSummary(
                strength = signalState.strength,
                color = SignalStrengthState.getColor(signalState.strength),
                name = stringResource(R.string.signal_strength_label),
                isRunning = status == SignalTestState.STARTED
            )
            // The title and rows appear only for STARTED or FINISHED; IDLE shows a spacer instead,
            // and any other status shows neither.
            if (status == SignalTestState.STARTED || status == SignalTestState.FINISHED) {
                AppText(
                    text = stringResource(2131886415),
                    fontSize = 16,
                    color = AppColors.titleText,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = FontFamily(Font(R.font.inter_semibold)),
                    modifier = Modifier.padding(vertical = scaledDp(15))
                )
                // Each signal value is used as an index into LEVEL_NAMES, so it must lie within
                // that array's bounds; index starts at 0, so the first row reads "Signal 0", and
                // row colour is looked up from the level name rather than the number.
                signalList.forEachIndexed { index, signal ->
                    SignalRow(
                        label = "Signal $index",
                        name = NotificationRepository.LEVEL_NAMES[signal],
                        value = signal.toString(),
                        color = SignalStrengthState.getColor(NotificationRepository.LEVEL_NAMES[signal])
                    )
                }
                // These callbacks run inside an effect, so they fire once each time the state
                // becomes FINISHED rather than on every recomposition. A non-empty list
                // goes to onSelectState and an empty one to onLayoutState.
                if (status == SignalTestState.FINISHED) {
                    val hasSignals = signalList.isNotEmpty()
                    // Because the key is hasSignals, the effect reruns if the list switches
                    // between empty and non-empty while FINISHED, so both callbacks can fire
                    // during one finished phase.
                    LaunchedEffect(hasSignals) {
                        if (hasSignals) {
                            onSelectState()
                        } else {
                            onLayoutState()
                        }
                    }
                }
            } else if (status == SignalTestState.IDLE) {
                // Reserves space for the system navigation bar when no results are listed.
                Spacer(modifier = Modifier.fillMaxWidth(1f).navigationBarsPadding())
            }
        }
    }
}
