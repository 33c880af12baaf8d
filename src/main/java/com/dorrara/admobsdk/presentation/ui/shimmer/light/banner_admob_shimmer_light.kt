/*
 * Draws a light-themed loading placeholder shaped like a banner ad, with a diagonal gradient
 * sweeping across it. BannerAdmobShimmerLight owns the animation: an infinite transition drives a
 * float, and each new value produces a new linear gradient brush. That brush is handed to
 * BannerAdmobShimmerLightItem, which paints it behind the card and on every placeholder bar,
 * square and box. Because the animated value is read during composition, the outer composable and
 * the item recompose on every animation frame. The preview simply renders the animated version.
 */
package com.dorrara.admobsdk.presentation.ui.shimmer.light

import android.util.Log
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.domain.model.colors.ShimmerColor

@Composable
fun BannerAdmobShimmerLight() {
    // Colores del shimmer
    val shimmerColor = remember {
        // The outer stops are at 0.6 alpha and the middle stop at 0.2, so a fainter band sits in
        // the middle of the gradient. With no keys, remember builds these colors once and keeps
        // them across recompositions.
        ShimmerColor(
            color1 = Color.LightGray.copy(alpha = 0.6f),
            color2 = Color.LightGray.copy(alpha = 0.2f),
            color3 = Color.LightGray.copy(alpha = 0.6f),
        )
    }

    // Transición de la animación
    val transition = rememberInfiniteTransition(label = "Transition")

    // The value runs from 0 to 1000 pixels over 1000 ms with FastOutSlowInEasing. Because
    // infiniteRepeatable defaults to restarting, it jumps back to 0 after each cycle instead of
    // reversing.
    val translateAnimation = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = FastOutSlowInEasing
            ),

            ),
        label = "Translate Transition"
    )

    // Crear el shimmer brush
    val brush = remember(translateAnimation.value) {
        Brush.linearGradient(
            colors = listOf(
                shimmerColor.color1,
                shimmerColor.color2,
                shimmerColor.color3
            ),
            start = Offset.Zero,
            end = Offset(x = translateAnimation.value, y = translateAnimation.value)
        )
    }

    // The same brush instance is used for every shaded part, so all of them move in step.
    BannerAdmobShimmerLightItem(brush)
}

/**
 * Lays out the fixed 55dp card skeleton: two pairs of text bars, a button-like box on the right
 * and a small square centered at the top.
 */
@Composable
fun BannerAdmobShimmerLightItem(brush: Brush){
    // This runs on every recomposition, which includes each time a new brush arrives.
    Log.i("SHIMMER", "Banner Ad Item")
    // The brush is drawn as a plain rectangle behind the card. The card's 0.65-alpha white
    // container lets it show through faintly.
    val modifier = Modifier
        .fillMaxWidth()
        .height(55.dp)
        .background(brush = brush)

    // Colores de la tarjeta con transparencia
    val cardColors = CardDefaults.cardColors(
        containerColor = Color.White.copy(alpha = 0.65f),
    )

    // Elevaciones de la tarjeta
    val cardElevation = CardDefaults.cardElevation()

    // Borde de la tarjeta
    val border = BorderStroke(1.5.dp, Color.Gray)

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        colors = cardColors,
        elevation = cardElevation,
        border = border,
    ) {
        // The 2dp padding keeps the content inside the 1.5dp border. Children later in this Box
        // are drawn above the Row.
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(2.dp), contentAlignment = Alignment.Center){
            // SpaceBetween puts the first column at the start and the box at the end, and splits
            // the leftover width between the gaps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(2.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // These are two 3dp-tall bars, 100dp and 75dp wide, separated by a 4dp unshaded
                // gap.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(3.dp)
                            .width(100.dp)
                            .background(shape = RoundedCornerShape(3.dp), brush = brush)
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    Spacer(
                        modifier = Modifier
                            .height(3.dp)
                            .width(75.dp)
                            .background(shape = RoundedCornerShape(3.dp), brush = brush)
                    )
                }
                // The middle pair of bars is 145dp and 75dp wide, giving the skeleton a longer
                // headline line than the first column.
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(
                        modifier = Modifier
                            .height(3.dp)
                            .width(145.dp)
                            .background(shape = RoundedCornerShape(3.dp), brush = brush)

                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    Spacer(
                        modifier = Modifier
                            .height(3.dp)
                            .width(75.dp)
                            .background(shape = RoundedCornerShape(3.dp), brush = brush)
                    )
                }

                // This 65x25dp shaded box is filled with the same brush as the bars stacked inside
                // it, so they are set apart mainly by their own gradient origins.
                Box(
                    modifier = Modifier
                        .width(65.dp)
                        .height(25.dp)
                        .background(shape = RoundedCornerShape(3.dp), brush = brush),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The three bars here are 55, 45 and 10dp wide, with 4dp gaps between them.
                    // Together they take 17dp of the box's 25dp height.
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Spacer(
                            modifier = Modifier
                                .height(3.dp)
                                .width(55.dp)
                                .background(shape = RoundedCornerShape(3.dp), brush = brush)
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        Spacer(
                            modifier = Modifier
                                .height(3.dp)
                                .width(45.dp)
                                .background(shape = RoundedCornerShape(3.dp), brush = brush)
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        Spacer(
                            modifier = Modifier
                                .height(3.dp)
                                .width(10.dp)
                                .background(shape = RoundedCornerShape(3.dp), brush = brush)
                        )
                    }
                }
            }
            // This 20dp square is aligned to the top center of the outer Box and drawn after the
            // Row, so it overlaps the row's content. Its background is set before its size, yet it
            // still covers the final 20dp bounds.
            Spacer(
                modifier = Modifier
                    .background(shape = RoundedCornerShape(2.dp), brush = brush)
                    .width(20.dp)
                    .height(20.dp)
                    .align(Alignment.TopCenter)
            )

        }

    }

}
/**
 * The preview shows the animated composable rather than the item alone, so it includes the moving
 * brush.
 */
@Composable
@Preview(showBackground = true)
fun PreviewNativeAdView7() {
    // Vista previa del shimmer del banner
    BannerAdmobShimmerLight()
}
