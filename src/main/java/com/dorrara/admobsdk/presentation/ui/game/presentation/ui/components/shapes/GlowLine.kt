/*
 * Draws a glowing straight segment from start to end in two passes, with shadow blur 10 and then
 * 30, each under a white 4 dp line.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.components.shapes

import android.graphics.Paint

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

fun DrawScope.drawGlowLine(
    glowColor: Color,
    frameworkPaint: Paint,
    paint: androidx.compose.ui.graphics.Paint,
    start: Offset,
    end: Offset,
) {
    drawContext.canvas.apply {
        frameworkPaint.color = glowColor.copy(alpha = 0f).toArgb()
        frameworkPaint.setShadowLayer(10f, 0f, 0f, glowColor.copy(.5f).toArgb())
        // In the glow passes the segment's thickness is paint's stroke width, which is not set
        // here.
        drawLine(start, end, paint)
        drawLine(Color.White, start, end, strokeWidth = 4.dp.toPx())
        frameworkPaint.setShadowLayer(30f, 0f, 0f, glowColor.copy(.5f).toArgb())
        drawLine(start, end, paint)
        drawLine(Color.White, start, end, strokeWidth = 4.dp.toPx())
    }
}
