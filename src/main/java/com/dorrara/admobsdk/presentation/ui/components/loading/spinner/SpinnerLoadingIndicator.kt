package com.dorrara.admobsdk.presentation.ui.components.loading.spinner

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.components.loading.loadingProgress
import kotlin.math.cos
import kotlin.math.sin

/**
 * Twelve spokes of the given thickness around a strokeWidth-wide spinner; the lit spoke turns
 * clockwise and the others fade behind it.
 */
@Composable
fun SpinnerLoadingIndicator(thickness: Dp, color: Color, strokeWidth: Dp) {
    val lit = (loadingProgress(1200) * 12).toInt()
    Canvas(Modifier.size(strokeWidth * 1.5f)) {
        val r = size.minDimension / 2
        repeat(12) { i ->
            val a = Math.toRadians(i * 30.0 - 90.0)
            val alpha = 1f - ((lit - i + 12) % 12) / 12f
            drawLine(
                color.copy(alpha = alpha),
                start = Offset(center.x + (r * 0.5f * cos(a)).toFloat(), center.y + (r * 0.5f * sin(a)).toFloat()),
                end = Offset(center.x + (r * cos(a)).toFloat(), center.y + (r * sin(a)).toFloat()),
                strokeWidth = thickness.toPx(),
                cap = StrokeCap.Round
            )
        }
    }
}
