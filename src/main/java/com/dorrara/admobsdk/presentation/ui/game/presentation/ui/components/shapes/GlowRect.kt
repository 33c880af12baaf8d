/*
 * Draws a glowing outline around the whole draw area in two shadow passes, with blur 10 and then
 * 30, each topped by a white 4 dp border.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.components.shapes

import android.graphics.Paint

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

fun androidx.compose.ui.graphics.drawscope.DrawScope.drawGlowRect(
    glowColor: Color,
    frameworkPaint: Paint,
    paint: androidx.compose.ui.graphics.Paint
) {
    drawContext.canvas.apply {
        frameworkPaint.color = glowColor.copy(alpha = 0f).toArgb()
        frameworkPaint.setShadowLayer(10f, 0f, 0f, glowColor.copy(.5f).toArgb())
        drawRect(0f, 0f, size.width, size.height, paint)
        // With no offset or size given, this stroke follows the area's edges, so half its width
        // lies outside the bounds.
        drawRect(color = Color.White, style = androidx.compose.ui.graphics.drawscope.Stroke(width = 4.dp.toPx()))
        // This call replaces the earlier shadow, so the second pass draws a wider blur of 30 over
        // the first pass's output.
        frameworkPaint.setShadowLayer(30f, 0f, 0f, glowColor.copy(.5f).toArgb())
        drawRect(0f, 0f, size.width, size.height, paint)
        drawRect(color = Color.White, style = androidx.compose.ui.graphics.drawscope.Stroke(width = 4.dp.toPx()))
    }
}
