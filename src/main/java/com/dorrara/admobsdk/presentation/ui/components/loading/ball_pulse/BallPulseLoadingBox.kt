package com.dorrara.admobsdk.presentation.ui.components.loading.ball_pulse

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.draw.scale
import kotlin.math.abs
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingOverlay
import com.dorrara.admobsdk.presentation.ui.components.loading.loadingProgress

/**
 * The "BALL_PULSE" design: three balls growing and shrinking one after another.
 */
@Composable
fun BallPulseLoadingBox(isLoading: MutableState<Boolean>) {
    LoadingOverlay(isLoading) {
        val p = loadingProgress(900)
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            repeat(3) { i ->
                val s = 0.4f + 0.6f * (1f - abs(((p + i / 3f) % 1f) * 2f - 1f))
                Box(Modifier.size(14.dp).scale(s).background(Color(0xFF6756FF), CircleShape))
            }
        }
    }
}
