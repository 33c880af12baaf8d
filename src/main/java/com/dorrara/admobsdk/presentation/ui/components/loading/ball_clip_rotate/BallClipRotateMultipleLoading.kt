package com.dorrara.admobsdk.presentation.ui.components.loading.ball_clip_rotate

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.presentation.ui.components.loading.loadingProgress

/**
 * Two open rings turning in opposite directions, the inner inside the outer.
 */
@Composable
internal fun BallClipRotateMultipleLoading(color: Color = Color(0xFF6756FF)) {
    val angle = loadingProgress(1000) * 360f
    Canvas(Modifier.size(40.dp)) {
        val stroke = Stroke(width = 3.dp.toPx())
        drawArc(color, angle, 90f, false, style = stroke)
        drawArc(color, angle + 180f, 90f, false, style = stroke)
        val inset = size.minDimension / 4
        drawArc(
            color, -angle, 90f, false,
            topLeft = Offset(inset, inset), size = Size(size.width - 2 * inset, size.height - 2 * inset), style = stroke
        )
        drawArc(
            color, -angle + 180f, 90f, false,
            topLeft = Offset(inset, inset), size = Size(size.width - 2 * inset, size.height - 2 * inset), style = stroke
        )
    }
}
