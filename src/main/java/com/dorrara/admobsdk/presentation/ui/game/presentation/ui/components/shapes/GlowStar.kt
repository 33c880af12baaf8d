/*
 * Draws a glowing four-pointed star whose eight points alternate between tips on the width-based
 * outer radius and inner corners. The closed outline is drawn as a polygon in two shadow passes,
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

fun DrawScope.drawGlowStar(
    glowColor: Color,
    frameworkPaint: Paint,
    paint: androidx.compose.ui.graphics.Paint,
) {
    val outerRadius = size.width / 2f
    // Inner corners sit innerRadius sideways but only 0.3 of outerRadius vertically, so a 100 by
    // 100 area gives an outer radius of 50, an inner radius of 20 and point2 at (70,35).
    val innerRadius = outerRadius * 0.4f
    val cx = size.width / 2f
    val cy = size.height / 2f
    val point1 = Offset(cx, cy - outerRadius)
    val point2 = Offset(cx + innerRadius, cy - outerRadius * 0.3f)
    val point3 = Offset(cx + outerRadius, cy)
    val point4 = Offset(cx + innerRadius, cy + outerRadius * 0.3f)
    val point5 = Offset(cx, cy + outerRadius)
    val point6 = Offset(cx - innerRadius, cy + outerRadius * 0.3f)
    val point7 = Offset(cx - outerRadius, cy)
    val point8 = Offset(cx - innerRadius, cy - outerRadius * 0.3f)

    // The first point is repeated to close the outline.
    val points = listOf(
        point1, point2, point3, point4, point5, point6, point7, point8, point1
    )

    drawContext.canvas.apply {
        frameworkPaint.color = glowColor.copy(alpha = 0f).toArgb()
        frameworkPaint.setShadowLayer(10f, 0f, 0f, glowColor.copy(.5f).toArgb())
        // PointMode.Polygon joins each point to the next, and the glow's thickness comes from
        // paint's stroke width, which this function does not set.
        drawPoints(
            PointMode.Polygon, points, paint
        )
        drawPoints(points, PointMode.Polygon, Color.White, 4.dp.toPx())
        frameworkPaint.setShadowLayer(30f, 0f, 0f, glowColor.copy(.5f).toArgb())
        drawPoints(
            points = points,
            pointMode = PointMode.Polygon,
            paint = paint
        )
        drawPoints(points, PointMode.Polygon, Color.White, 4.dp.toPx())
    }

}
