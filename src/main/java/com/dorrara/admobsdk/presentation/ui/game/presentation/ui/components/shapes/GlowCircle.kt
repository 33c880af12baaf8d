package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.components.shapes

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

// Draws the filled circle twice with a coloured shadow layer (small, then wide blur)
// to fake a glow, outlining it in white after each pass.
fun DrawScope.drawGlowCircle(color: Color, frameworkPaint: Paint, paint: androidx.compose.ui.graphics.Paint) {
    drawContext.canvas.apply {
        // Fill colour has zero alpha; only the half-alpha shadow colour carries the hue.
        frameworkPaint.color = color.copy(alpha = 0f).toArgb()
        frameworkPaint.setShadowLayer(10f, 0f, 0f, color.copy(alpha = 0.5f).toArgb())
        drawCircle(
            Offset(size.width / 2f, size.height / 2f),
            size.width / 2f,
            paint
        )
        drawCircle(color = Color.White, style = Stroke(width = 4.dp.toPx()))

        // setShadowLayer replaces the previous layer, so this pass blurs at 30 only; the rim is
        // redrawn to stay above it.
        frameworkPaint.setShadowLayer(30f, 0f, 0f, color.copy(alpha = 0.5f).toArgb())
        drawCircle(
            Offset(size.width / 2f, size.height / 2f),
            size.width / 2f,
            paint
        )
        drawCircle(color = Color.White, style = Stroke(width = 4.dp.toPx()))
    }
}
