/*
 * Draws a dark, animated placeholder card laid out like a banner ad. BannerAdmobDarkShimmer runs
 * an infinite transition that moves a gradient's end point from 0 to 1000 pixels each second. It
 * builds a Brush from that value and passes it to BannerAdmobShimmerDarkItem. That composable
 * paints the same brush on the card and on each bar and block inside it, so all shapes shimmer in
 * step. The preview renders the animated entry point, not the item alone.
 */
package com.dorrara.admobsdk.presentation.ui.shimmer.dark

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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dorrara.admobsdk.domain.model.colors.ShimmerColor
import kotlin.collections.listOf

@Composable
fun BannerAdmobDarkShimmer() {
    // Remembered once, so recompositions reuse the same colors. The two outer stops have alpha 0.6
    // and the middle one 0.2, which makes the centre of the gradient the faintest band.
    val shimmerColors = remember {
        ShimmerColor(
            color1 = Color.LightGray.copy(alpha = 0.6f),
            color2 = Color.LightGray.copy(alpha = 0.2f),
            color3 = Color.LightGray.copy(alpha = 0.6f)
        )
    }

    // These offsets are in pixels, not dp. With 1000 px over 1000 ms the end point averages about
    // 1 px per millisecond, but the easing makes it fast in the middle and slow at the ends.
    val initialOffSet = 0f
    val targetOffset = 1000f
    val duration = 1000
    val easing = FastOutSlowInEasing

    val transition = rememberInfiniteTransition(label = "Transition")
    // infiniteRepeatable restarts by default, so after reaching 1000 the value jumps back to 0
    // instead of reversing.
    val translateAnimation by transition.animateFloat(
        initialValue = initialOffSet, targetValue = targetOffset,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = duration, easing = easing)
        ), label = "Translate Transition"
    )
    // Keyed on the animated value, so a new brush is built whenever it changes, which is every
    // frame. For example, at 500 the gradient runs diagonally from (0,0) to (500,500). Past that
    // point the last color is held.
    val gradient = remember(translateAnimation) {
        Brush.linearGradient(
            colors = listOf(
                shimmerColors.color1,
                shimmerColors.color2,
                shimmerColors.color3
            ),
            start = Offset.Zero,
            end = Offset(translateAnimation, translateAnimation)
        )
    }

    BannerAdmobShimmerDarkItem(gradient)
}

@Composable
fun BannerAdmobShimmerDarkItem(brush: Brush) {
    // Runs on every recomposition of this item, which happens each time a new brush arrives.
    Log.i("SHIMMER", "Banner Ad Item")
    // The brush from the modifier is drawn behind the card's container. The container is DarkGray
    // at 0.65 alpha, so the gradient only shows through faintly.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            .background(brush),

        colors = CardDefaults.cardColors(
            containerColor = Color.DarkGray.copy(alpha = 0.65f)
        ),
        shape = RoundedCornerShape(4.dp),
        elevation = CardDefaults.cardElevation(),
        border = BorderStroke(1.5.dp, color = Color.Black)

    ) {
        Box(
            Modifier
                .fillMaxSize()
                .padding(2.dp),
            contentAlignment = Alignment.Center
        ) {
            // SpaceBetween pushes the two bar columns and the block to the left, middle and right.
            // Their fixed widths total 100 + 145 + 65 = 310 dp before padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(2.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Two 3 dp bars, 100 and 75 dp wide with a 4 dp gap, stand in for two lines of
                // text.
                Column(
                    horizontalAlignment = Alignment.Start
                ) {


                    Spacer(
                        modifier = Modifier
                            .width(100.dp)
                            .height(3.dp)
                            .background(brush, RoundedCornerShape(3.dp))
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                    Spacer(
                        modifier = Modifier
                            .width(75.dp)
                            .height(3.dp)
                            .background(brush, RoundedCornerShape(3.dp))
                    )
                }

                Column(
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(modifier = Modifier.width(145.dp)
                        .height(3.dp)
                        .background(brush, RoundedCornerShape(3.dp))
                    )

                    Spacer(modifier = Modifier.height(4.dp))

                            Spacer(modifier = Modifier.width(75.dp)
                                .height(3.dp)
                                .background(brush, RoundedCornerShape(3.dp))
                            )


                }

                // This 65 by 25 dp block is also painted with the brush. Its bars therefore have
                // the same gradient as the block they sit on. The content is 3 + 4 + 3 + 4 + 3 =
                // 17 dp tall, which fits inside 25 dp, and it sits at the block's top start.
                Box(
                    modifier = Modifier
                        .width(65.dp)
                        .height(25.dp)
                        .background(brush, RoundedCornerShape(3.dp))
                ) {
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {

                        Spacer(modifier = Modifier.width(55.dp)
                            .height(3.dp)
                            .background(brush, RoundedCornerShape(3.dp))
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        Spacer(modifier = Modifier.width(45.dp)
                            .height(3.dp)
                            .background(brush, RoundedCornerShape(3.dp))
                        )

                        Spacer(modifier = Modifier.height(4.dp))

                        Spacer(modifier = Modifier.width(10.dp)
                            .height(3.dp)
                            .background(brush, RoundedCornerShape(3.dp))
                        )

                    }
                }

            }

            // As the Box's second child, this square is drawn on top of the Row and pinned to the
            // top centre, independent of the Row's layout.
            Spacer(
                modifier = Modifier
                    .width(20.dp)
                    .height(20.dp)
                    .background(brush, RoundedCornerShape(2.dp))
                    .align(
                        Alignment.TopCenter
                    )
            )

        }

    }

}

@Preview(showBackground = true)
@Composable
fun PreviewNativeAdView7() {
    BannerAdmobDarkShimmer()
}
