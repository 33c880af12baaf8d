/*
 * Snapshot of the signal test screen: test phase, button label resource, current reading,
 * collected strength history and dialog and exit flags, plus a lookup from strength labels to
 * display colors.
 */
package app.state

import androidx.compose.ui.graphics.Color
import app.ui2.ColorPalette

data class SignalStrengthState(
    val signalTestState: SignalTestState,
    val buttonTextState: Int,
    val strength: String,
    val level: Int,
    val progress: Float,
    val signalStrengthList: List<Int>,
    val onPrepared: Boolean,
    val showInternetDialog: Boolean,
    val isExit: Boolean,
    val showExitScreenDialog: Boolean,
    val showFinalResult: Boolean,
) {
    companion object {
        /**
         * Matches exact lowercase labels only; any other text, including the initial "---", falls
         * back to ColorPalette.DefaultColor.
         */
        fun getColor(value: String): Color {
            return when (value) {
                "weak"       -> Color(0xFFF68D12)
                "unstable"   -> Color(0xFFFF521D)
                "normal"     -> Color(0xFFEBD001)
                "strong"     -> Color(0xFF00C761)
                else         -> ColorPalette.DefaultColor
            }
        }
    }
}
