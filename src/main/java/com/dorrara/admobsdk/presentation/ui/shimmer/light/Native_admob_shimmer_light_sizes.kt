/*
 * Draws shimmering grey placeholders in three heights for native ads on a white card. Each public
 * function only fixes a height and hands it to NativeShimmerLight. That function runs an endless
 * animation and repaints a diagonal grey gradient over the card on every frame.
 */
package com.dorrara.admobsdk.presentation.ui.shimmer.light

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Loading placeholder of the 88dp-high native ad, light theme. */
@Composable
fun NativeAdViewCompose360X88_Light() {
    // 88dp is the smallest height here, and the width fills the parent in every variant.
    NativeShimmerLight(88.dp)
}

/** Loading placeholder of the 190dp-high native ad, light theme. */
@Composable
fun NativeAdViewCompose360X190_Light() {
    NativeShimmerLight(190.dp)
}

/** Loading placeholder of the 276dp-high native ad (second style), light theme. */
@Composable
fun NativeAdViewCompose360X276_2_Light() {
    // Same 276dp height as any other 276dp placeholder; only the function name tells the styles
    // apart.
    NativeShimmerLight(276.dp)
}

/** A plain light card of the given height with a moving grey shimmer. */
@Composable
private fun NativeShimmerLight(height: Dp) {
    // rememberInfiniteTransition keeps the transition across recompositions, so the animation runs
    // for as long as the placeholder stays in composition.
    val transition = rememberInfiniteTransition(label = "Transition For Shimmer Effect")
    // The value rises from 0 to 1000 over one second with easing, then restarts from 0
    // (infiniteRepeatable's default mode), so the shine always sweeps the same way.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(animation = tween(durationMillis = 1_000, easing = FastOutSlowInEasing)),
        label = "Animation"
    )
    // The gradient runs from the top-left corner to (v, v). With v at 500 the pale middle stop
    // lies near (250, 250) px, and beyond the end point the last colour is held.
    val brush = Brush.linearGradient(
        colors = listOf(Color.LightGray.copy(0.6f), Color.LightGray.copy(0.2f), Color.LightGray.copy(0.6f)),
        start = Offset.Zero,
        end = Offset(x = translateAnimation.value, y = translateAnimation.value)
    )
    // Unlike the dark variant, the brush goes on an inner Box rather than on the card's modifier,
    // so it paints over the white container inside the 4dp rounded corners.
    Card(
        modifier = Modifier.fillMaxWidth().height(height),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Box(modifier = Modifier.fillMaxSize().background(brush))
    }
}
