package com.dorrara.admobsdk.presentation.ui.components.loading.ball_spin_fade

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.ui.geometry.Offset
import kotlin.math.cos
import kotlin.math.sin
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingOverlay
import com.dorrara.admobsdk.presentation.ui.components.loading.loadingProgress

/**
 * The "BALL_SPIN" design: eight balls on a circle, fading in turn.
 */
@Composable
fun BallSpinFadeLoadingBox(isLoading: MutableState<Boolean>) {
    LoadingOverlay(isLoading) {
        val lit = (loadingProgress(1000) * 8).toInt()
        Canvas(Modifier.size(40.dp)) {
            val r = size.minDimension / 2 - 4.dp.toPx()
            repeat(8) { i ->
                val a = Math.toRadians(i * 45.0)
                drawCircle(
                    Color(0xFF6756FF).copy(alpha = 1f - ((lit - i + 8) % 8) / 8f),
                    radius = 4.dp.toPx(),
                    center = Offset(center.x + (r * cos(a)).toFloat(), center.y + (r * sin(a)).toFloat())
                )
            }
        }
    }
}
