/*
 * Draws one outlined figure, chosen by Position, filling its Canvas after per-case padding. When
 * isSelected is true, each case hands a theme or fixed color to a drawGlow helper along with the
 * shared paints. Otherwise the same figure is stroked in light gray at 4 dp. A single Paint and
 * its platform paint are remembered once and passed to every glow call, so all glow figures get
 * the same stroke settings. Position values not listed render nothing.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.components.shapes

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.cos
import kotlin.math.sin

import com.dorrara.admobsdk.presentation.ui.game.domain.model.position.Position
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.theme.psBlue
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.theme.psGreen
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.theme.psPink
import com.dorrara.admobsdk.presentation.ui.game.presentation.ui.theme.psRed

@Composable
fun DrawShape(position: Position, isSelected: Boolean) {
    // Remembered so one Paint survives recomposition instead of being rebuilt each frame; the 30f
    // width is in pixels, not dp, and is what every glow helper receives.
    val paint = remember {
        Paint().apply {
            style = PaintingStyle.Stroke
            strokeWidth = 30f
        }
    }
    // The platform paint behind the same Compose Paint, kept with it so both can be passed
    // together to each glow helper.
    val frameworkPaint = remember { paint.asFrameworkPaint() }

    // Any Position without a branch here reaches else and emits no Canvas at all.
    when (position) {
        Position.Top -> {
            // Padding is uneven (12 dp top, 16 dp bottom), so the triangle sits slightly higher
            // than a centered inset would place it.
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 14.dp, top = 12.dp, end = 14.dp, bottom = 16.dp)
            ) {
                if (isSelected) {
                    drawGlowTriangle(psGreen, frameworkPaint, paint)
                } else {
                    // Apex at top center and base along the bottom edge; the first point is
                    // repeated because Polygon mode only joins consecutive points. For a 100 by 80
                    // area: (50,0), (0,80), (100,80), back to (50,0).
                    val points = listOf(
                        Offset(size.width / 2, 0f),
                        Offset(0f, size.height),
                        Offset(size.width, size.height),
                        Offset(size.width / 2, 0f)
                    )
                    drawPoints(
                        points,
                        PointMode.Polygon,
                        Color.LightGray,
                        strokeWidth = 4.dp.toPx()
                    )
                }
            }
        }

        Position.Right -> {
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(12.dp)
            ) {
                if (isSelected) {
                    drawGlowCircle(psRed, frameworkPaint, paint)
                } else {
                    // With no radius or center given, the circle is centered and its radius is
                    // half the smaller side of the padded area.
                    drawCircle(
                        color = Color.LightGray,
                        style = Stroke(width = 4.dp.toPx())
                    )
                }
            }
        }

        Position.Bottom -> {
            Canvas(modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)) {
                if (isSelected) {
                    // Two corner-to-corner lines drawn separately form an X across the padded
                    // area.
                    drawGlowLine(
                        psBlue,
                        frameworkPaint,
                        paint,
                        Offset(0f, 0f),
                        Offset(size.width, size.height)
                    )
                    drawGlowLine(
                        psBlue,
                        frameworkPaint,
                        paint,
                        Offset(size.width, 0f),
                        Offset(0f, size.height)
                    )
                } else {
                    drawLine(
                        color = Color.LightGray,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, size.height),
                        strokeWidth = 4.dp.toPx()
                    )
                    drawLine(
                        color = Color.LightGray,
                        start = Offset(size.width, 0f),
                        end = Offset(0f, size.height),
                        strokeWidth = 4.dp.toPx()
                    )
                }
            }
        }

        Position.Left -> {
            Canvas(modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)) {
                if (isSelected) {
                    drawGlowRect(psPink, frameworkPaint, paint)
                } else {
                    // With no size given, the rectangle covers the whole padded area.
                    drawRect(
                        color = Color.LightGray,
                        style = Stroke(width = 4.dp.toPx())
                    )
                }
            }
        }

        Position.Star -> {
            Canvas(modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)) {
                if (isSelected) {
                    drawGlowStar(Color.Yellow, frameworkPaint, paint)
                } else {
                    // Both radii come from width alone, so height does not change the star's size.
                    // For width 100: outer 50, inner 20.
                    val outerRadius = size.width / 2
                    val innerRadius = outerRadius * 0.4f
                    val centerX = size.width / 2
                    val centerY = size.height / 2

                    // Four tips alternate with four notches at (center ± inner, center ± 0.3 ×
                    // outer). With outer 50 and inner 20, a notch sits 20 across and 15 up or down
                    // from center. The ninth point repeats the top tip to close the outline.
                    val points = listOf(
                        Offset(centerX, centerY - outerRadius), // Top 1
                        Offset(centerX + innerRadius, centerY - outerRadius * 0.3f),
                        Offset(centerX + outerRadius, centerY), // Right 1
                        Offset(centerX + innerRadius, centerY + outerRadius * 0.3f),
                        Offset(centerX, centerY + outerRadius), // Bottom 1
                        Offset(centerX - innerRadius, centerY + outerRadius * 0.3f),
                        Offset(centerX - outerRadius, centerY), // Left 1
                        Offset(centerX - innerRadius, centerY - outerRadius * 0.3f),
                        Offset(centerX, centerY - outerRadius)  // Close the polygon by returning to Top 1
                    )
                    drawPoints(
                        points = points,
                        pointMode = PointMode.Polygon,
                        color = Color.LightGray,
                        strokeWidth = 4.dp.toPx()
                    )
                }
            }
        }

        Position.Hexagon -> {
            Canvas(modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)) {
                if (isSelected) {
                    drawGlowHexagon(Color.Cyan, frameworkPaint, paint)
                } else {
                    val centerX = size.width / 2
                    val centerY = size.height / 2
                    val radius = size.width / 2

                    val path = Path()
                    // Vertices at 0°, 60°, up to 300° around the center; y grows downward, so they
                    // go clockwise from the right-hand point. With radius 50, i = 1 gives (cx +
                    // 25, cy + 43.3), producing flat top and bottom edges.
                    for (i in 0..5) {
                        val angle = 60.0 * i
                        val x = centerX + radius * cos(Math.toRadians(angle))
                        val y = centerY + radius * sin(Math.toRadians(angle))
                        if (i == 0) {
                            path.moveTo(x.toFloat(), y.toFloat())
                        } else {
                            path.lineTo(x.toFloat(), y.toFloat())
                        }
                    }
                    // Adds the sixth edge from the 300° vertex back to the starting point.
                    path.close()
                    drawPath(
                        path,
                        color = Color.LightGray,
                        style = Stroke(width = 4.dp.toPx())
                    )
                }
            }
        }

        Position.Circle -> {
            Canvas(modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)) {
                if (isSelected) {
                    // The same helper as Right, but with Magenta and 16 dp padding in place of
                    // psRed and 12 dp.
                    drawGlowCircle(Color.Magenta, frameworkPaint, paint)
                } else {
                    drawCircle(
                        color = Color.LightGray,
                        style = Stroke(width = 4.dp.toPx())
                    )
                }
            }
        }

        Position.Square -> {
            Canvas(modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)) {
                if (isSelected) {
                    // The same as Left apart from the color, Color.Green instead of psPink.
                    drawGlowRect(Color.Green, frameworkPaint, paint)
                } else {
                    drawRect(
                        color = Color.LightGray,
                        style = Stroke(width = 4.dp.toPx())
                    )
                }
            }
        }

        else -> Unit
    }
}
