/*
 * Draws a small accent dot that keeps sliding to the left and back. One infinite transition drives
 * a progress value between start and 1 with a linear 900 ms tween that reverses, and both the
 * dot's offset and its opacity follow that value.
 */
package common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.network.DimensionTokens.scaledDp
import app.ui2.ColorPalette

/** A dot that slides left from [start] (0..1 of its track) and back, drawing the eye to a button. */
@Composable
fun AnimatedIndicator(start: Float) {
    val transition = rememberInfiniteTransition(label = "indicator")
    // A full trip from start to 1 and back takes 1800 ms; with start 0 the dot covers the whole
    // track.
    val progress by transition.animateFloat(
        initialValue = start,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(900, easing = LinearEasing), RepeatMode.Reverse),
        label = "indicator",
    )
    // At progress 1 the dot sits scaledDp(24) to the left and is fully opaque; at 0 it rests in
    // place at 0.4 alpha.
    Box(
        Modifier
            .offset(x = scaledDp(-24) * progress)
            .size(scaledDp(10))
            .alpha(0.4f + 0.6f * progress)
            .background(ColorPalette.Accent, CircleShape)
    )
}
