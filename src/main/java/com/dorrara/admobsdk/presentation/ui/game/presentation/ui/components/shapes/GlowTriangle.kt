/*
 * Draws a glowing triangle that fills the draw area, outlined as a polygon in two shadow passes,
 * with blur 10 and then 30, each under a white 4 dp line.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.components.shapes

import android.graphics.Paint

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

fun DrawScope.drawGlowTriangle(
    glowColor: Color,
    frameworkPaint: Paint,
    paint: androidx.compose.ui.graphics.Paint
) {
    // The apex is at the top middle, the base runs along the bottom edge and the apex repeats to
    // close, so 100 by 80 gives (50,0), (0,80), (100,80), (50,0).
    val points = listOf(
        Offset(size.width / 2f, 0f),
        Offset(0f, size.height),
        Offset(size.width, size.height),
        Offset(size.width / 2f, 0f),
    )


    drawContext.canvas.apply {
        // Alpha 0 keeps the outline drawn with paint invisible, leaving only its shadow.
        frameworkPaint.color = glowColor.copy(alpha = 0f).toArgb()
        frameworkPaint.setShadowLayer(10f, 0f, 0f, glowColor.copy(.5f).toArgb())
        drawPoints(
            PointMode.Polygon, points, paint
        )
        drawPoints(points, PointMode.Polygon, Color.White, 4.dp.toPx())
        frameworkPaint.setShadowLayer(30f, 0f, 0f, glowColor.copy(.5f).toArgb())
        drawPoints(
            PointMode.Polygon, points, paint
        )
        drawPoints(points, PointMode.Polygon, Color.White, 4.dp.toPx())
    }
}
