package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.viewinterop.AndroidView
import app.network.DimensionTokens.scaledDp
import app.state.SignalTestState
import app.state.TaggedDelegate
import app.ui2.AppColors
import app.ui2.AppText
import com.lanrinor.cleaner.junk.phonecleaner.app.framework.utils.speedtest.SuperGaugeView

/**
 * The signal gauge on the -120..0 dBm scale. [onValueChange] gets true once the gauge's intro
 * animation has ended; the pointer follows [progress] only while the test runs.
 */
@Composable
fun SignalGauge(state: SignalTestState, progress: Float, onValueChange: (Boolean) -> Unit) {
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context ->
            SuperGaugeView(context).apply {
                callback = TaggedDelegate(onValueChange, 0)
                init(context, true)
            }
        },
        update = { it.setProgress(if (state == SignalTestState.STARTED) progress else 0f, true) }
    )
}

/** The band of the last reading under its [name], with a bar while the test runs. */
@Composable
fun SignalSummary(strength: String, color: Color, name: String, isRunning: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = scaledDp(10)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppText(text = name, fontSize = 14, color = AppColors.Neutral)
        AppText(
            text = strength,
            fontSize = 24,
            color = color,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.testTag("signal_strength")
        )
        if (isRunning) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = scaledDp(8)))
        }
    }
}

/** One reading: "[label]: [name]" in the band's colour, and its level [value]. */
@Composable
fun SignalRow(label: String, name: String, value: String, color: Color) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = scaledDp(6)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        AppText(text = "$label: $name", fontSize = 14, color = color)
        AppText(text = value, fontSize = 14, color = AppColors.titleText)
    }
}
