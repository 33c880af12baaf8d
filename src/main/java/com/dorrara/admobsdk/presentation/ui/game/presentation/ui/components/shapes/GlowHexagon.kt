/*
 * Draws a glowing hexagon by painting a closed six-vertex path twice, each time with an invisible
 * body and a half-alpha shadow (blur 10, then 30) topped by a white 4 dp outline.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.components.shapes

import android.graphics.Paint

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

import kotlin.math.cos
import kotlin.math.sin

fun DrawScope.drawGlowHexagon(
    glowColor: Color,
    frameworkPaint: Paint,
    paint: androidx.compose.ui.graphics.Paint
) {
    val cx = size.width / 2f
    val cy = size.height / 2f
    val radius = size.width / 2f

    val path = Path()
    for (i in 0 until 6) {
        // Vertices step 60 degrees from the right, and y grows downward, so a 100-wide area gives
        // (100,50), (75,93.3), (25,93.3), (0,50): the top and bottom are flat and the height is
        // 0.866 of the width.
        val angle = 60.0 * i
        val x = cx + radius * cos(Math.toRadians(angle))
        val y = cy + radius * sin(Math.toRadians(angle))
        if (i == 0) {
            path.moveTo(x.toFloat(), y.toFloat())
        } else {
            path.lineTo(x.toFloat(), y.toFloat())
        }
    }
    path.close()

    drawContext.canvas.apply {
        // Alpha 0 hides the shape drawn with paint so only its shadow shows, which works only if
        // frameworkPaint is the Android paint behind paint.
        frameworkPaint.color = glowColor.copy(alpha = 0f).toArgb()
        frameworkPaint.setShadowLayer(10f, 0f, 0f, glowColor.copy(.5f).toArgb())
        drawPath(path, paint)
        drawPath(path, Color.White, style = androidx.compose.ui.graphics.drawscope.Stroke(width = 4.dp.toPx()))
        frameworkPaint.setShadowLayer(30f, 0f, 0f, glowColor.copy(.5f).toArgb())
        drawPath(path, paint)
        drawPath(path, Color.White, style = androidx.compose.ui.graphics.drawscope.Stroke(width = 4.dp.toPx()))
    }
}
