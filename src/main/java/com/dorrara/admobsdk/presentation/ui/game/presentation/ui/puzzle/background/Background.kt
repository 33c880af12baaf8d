/*
 * Draws three animated space backdrops with Compose Canvas: gray meteoroids drifting to the right,
 * a nebula scene, and a night sky with twinkling stars and a moon sliding back and forth. The
 * nebula scene has a color-shifting gradient, twinkling stars, shooting stars and two sliding glow
 * circles. Positions are stored as fractions of the canvas width and height and multiplied by the
 * canvas size when drawing, while radii and stroke widths are in pixels. Each composable fills its
 * lists once in a LaunchedEffect, so the first composition sees empty lists. Meteoroids and
 * shooting stars are moved in place inside the draw lambda, so their speed is per redraw, not per
 * unit of time.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.puzzle.background

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.random.Random

@Composable
fun MeteoroidAnimation(modifier: Modifier) {
    // Remembered across recompositions; each Meteoroid's x, y and speed are reassigned in place by
    // the draw code below.
    val meteoroids = remember { mutableStateListOf<Meteoroid>() }
    val frame = remember { mutableLongStateOf(0L) }

    // Keyed on a constant, so it runs once while this composable stays in the composition; after
    // seeding 20 meteoroids it loops until the composable leaves and the effect is cancelled.
    LaunchedEffect(true) {
        repeat(20) {
            meteoroids.add(
                Meteoroid(
                    x = Random.nextFloat(),
                    y = Random.nextFloat(),
                    size = Random.nextFloat().coerceIn(10f, 30f),
                    speed = Random.nextInt(15, 40).toFloat()
                )
            )
        }
        // A new frame time each frame redraws the Canvas below, which reads it.
        while (true) withFrameMillis { frame.longValue = it }
    }

    Canvas(modifier = modifier.fillMaxSize()) {
        val width = size.width
        val height = size.height
        frame.longValue

        // Each redraw advances x by speed/1000 of the width: a speed of 20 moves 0.02 per frame,
        // so that meteoroid crosses the view in about 50 frames.
        meteoroids.forEach { meteoroid ->
            meteoroid.x += meteoroid.speed / 1000f // Slow horizontal movement

            if (meteoroid.x > 1f) {
                // Just off the left edge: size is in pixels, x a fraction of the width.
                meteoroid.x = -meteoroid.size / width
                // The reentering meteoroid gets a fresh random height, and its new speed comes
                // from 10 to 29 rather than the initial 15 to 39.
                meteoroid.y = Random.nextFloat()
                meteoroid.speed = Random.nextInt(10, 30).toFloat() // Keep the speed slow
            }

            drawCircle(
                color = Color.Gray,
                radius = meteoroid.size,
                center = Offset(meteoroid.x * width, meteoroid.y * height)
            )
        }
    }
}

@Composable
fun NebulaBackground(modifier: Modifier = Modifier) {
    val stars = remember { mutableStateListOf<Star>() }
    val shootingStars = remember { mutableStateListOf<ShootingStar>() }
    // Runs once: 150 stars with brightness clamped into 0.3 to 0.7, and 5 shooting stars with
    // speeds 30 to 59.
    LaunchedEffect(true) {
        repeat(150) {
            stars.add(
                Star(
                    Random.nextFloat(), Random.nextFloat(),
                    Random.nextFloat().coerceIn(1f, 4f),
                    Random.nextFloat().coerceIn(0.3f, 0.7f)
                )
            )
        }
        repeat(5) {
            shootingStars.add(
                ShootingStar(
                    Random.nextFloat(), Random.nextFloat(),
                    Random.nextFloat().coerceIn(10f, 20f),
                    Random.nextInt(30, 60).toFloat()
                )
            )
        }
    }

    val infiniteTransition = rememberInfiniteTransition()
    // Top color of the backdrop gradient, shifting between two dark hues over 30 seconds each way.
    val colorDepth by infiniteTransition.animateColor(
        initialValue = Color(0xFF000032), targetValue = Color(0xFF280040),
        animationSpec = infiniteRepeatable(
            animation = tween(30000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )
    // One twinkle animation per star, built in list order so index i here matches stars[i] in the
    // draw loop; a star with brightness 0.3 pulses its alpha between 0.3 and 0.7.
    val starBrightness = stars.map {
        infiniteTransition.animateFloat(
            initialValue = it.brightness, targetValue = 1f - it.brightness,
            animationSpec = infiniteRepeatable(
                animation = tween(Random.nextInt(1000, 3000)),
                repeatMode = RepeatMode.Reverse
            )
        ).value
    }
    // Sweeps 0 to 1 over 40 seconds and back, and moves the two glow circles drawn last.
    val nebulaAnimation by infiniteTransition.animateFloat(
        initialValue = 0f, targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(40000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // Reading the animated colorDepth and nebulaAnimation here redraws this Canvas each frame
    // while they run, which is also what advances the shooting stars, since no frame clock is
    // polled in this composable.
    Canvas(modifier = modifier.fillMaxSize()) {
        val width = size.width
        val height = size.height
        drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(colorDepth, Color.Black),
                startY = 0f, endY = height
            ),
            topLeft = Offset.Zero,
            size = size
        )

        stars.forEachIndexed { i, star ->
            drawCircle(
                color = Color.White.copy(alpha = starBrightness[i]),
                radius = star.radius,
                center = Offset(star.x * width, star.y * height)
            )
        }

        // Each redraw moves a shooting star right and up by speed/1000 of each dimension, so a
        // speed of 40 moves 0.04 per frame.
        shootingStars.forEach { shooting ->
            shooting.x += shooting.speed / 1000f
            shooting.y -= shooting.speed / 1000f
            // Leaving by the right or top edge puts it just left of the view at a random height,
            // keeping its speed.
            if (shooting.x > 1f || shooting.y < 0f) {
                shooting.x = -shooting.size / width
                shooting.y = Random.nextFloat()
            }
            // The streak runs from the head a tenth of the width to the right and a tenth of the
            // height up, with size used as the stroke width in pixels.
            drawLine(
                color = Color.White.copy(alpha = 0.8f),
                start = Offset(shooting.x * width, shooting.y * height),
                end = Offset((shooting.x + 0.1f) * width, (shooting.y - 0.1f) * height),
                strokeWidth = shooting.size
            )
        }

        // At nebulaAnimation 0.25 this circle sits at a quarter of the width, and the next one,
        // mirrored, at three quarters.
        drawCircle(
            color = Color(0xFF663399).copy(alpha = 0.2f),
            radius = 200f,
            center = Offset(width * nebulaAnimation, height / 4)
        )
        drawCircle(
            color = Color(0xFF9933FF).copy(alpha = 0.15f),
            radius = 300f,
            center = Offset(width * (1 - nebulaAnimation), height / 2)
        )
    }
}

@Composable
fun StarsBackground(updateBoxWidth: (Float) -> Unit) {
    val stars = remember { mutableStateListOf<Star>() }

    // Seeds 200 stars once, brightness clamped into 0.1 to 0.6, so each twinkles between its
    // brightness b and 1 - b.
    LaunchedEffect(true) {
        repeat(200) {
            stars.add(
                Star(
                    x = Random.nextFloat(),
                    y = Random.nextFloat(),
                    radius = Random.nextFloat().coerceIn(3f, 7f),
                    brightness = Random.nextFloat().coerceIn(0.1f, 0.6f) // Varying brightness
                )
            )
        }
    }

    val infiniteTransition = rememberInfiniteTransition("Moon")

    // Moon moves across the screen and back
    val moon = remember { Star(0f, 0.4f, 80f, 1f) } // Moon with radius 80
    // Reading .value in composition recomposes this function on each frame of the 15-second sweep;
    // moon is remembered, so x is written onto the same instance each time.
    moon.x = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(15000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ), label = "Moon Position"
    ).value

    // Backdrop gradient with three stops from the top to the bottom of the canvas; this Canvas is
    // sized by Modifier.fillMaxSize alone, with no modifier from the caller.
    Canvas(modifier = Modifier.fillMaxSize()) {
        val width = this.size.width
        val height = this.size.height

        // Background gradient
        drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(Color(0xFF202840), Color(0xFF0A0E17), Color(0xFF02030A)),
                startY = 0f,
                endY = height
            ),
            topLeft = Offset(0f, 0f),
            size = Size(width, height)
        )
    }

    // Stars twinkle
    stars.forEach { star ->
        val dynamicBrightness = infiniteTransition.animateFloat(
            initialValue = star.brightness,
            targetValue = 1f - star.brightness,
            animationSpec = infiniteRepeatable(
                animation = tween(Random.nextInt(1000, 2000)),
                repeatMode = RepeatMode.Reverse
            )
        )

        // Each star gets its own full-size Canvas, so 200 stars make 200 canvases, each redrawn as
        // its own twinkle value changes.
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawCircle(
                color = Color.White.copy(alpha = dynamicBrightness.value),
                radius = star.radius,
                center = Offset(star.x * size.width, star.y * size.height)
            )
        }
    }

    // Moon
    Canvas(modifier = Modifier.fillMaxSize()) {
        // Reports the canvas width to the caller on every draw of this layer.
        updateBoxWidth(this.size.width)
        val moonColor = Color.White.copy(alpha = 0.5f)
        // The horizontal position follows moon.x across the width, while the center sits radius *
        // 4 = 320 pixels from the top whatever the height.
        drawCircle(
            color = moonColor,
            radius = moon.radius,
            center = Offset(moon.x * this.size.width, moon.radius * 4)
        )
    }
}
