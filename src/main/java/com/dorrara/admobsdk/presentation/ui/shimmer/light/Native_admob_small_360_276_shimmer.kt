/*
 * Draws a light-themed loading placeholder for a native ad card. It is a bordered card of grey
 * blocks: a small square, a 40dp square, three thin text bars, a large media area and a bottom
 * bar. One infinite transition animates a float, and that value sets the end point of a single
 * linear gradient. Every block paints with that same brush, so they all shimmer in step. The
 * preview function only renders the placeholder for the IDE.
 */
package com.dorrara.admobsdk.presentation.ui.shimmer.light

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun NativeAdViewCompose360X276_Light() {

    // The middle stop is fainter than the two ends, so a lighter band appears to travel across
    // each block as the gradient's end point moves.
    val shimmerColors =
        listOf(
            Color.LightGray.copy(alpha = 0.6f),
            Color.LightGray.copy(alpha = 0.2f),
            Color.LightGray.copy(alpha = 0.6f)
        )

    // Reading the returned state's value during composition makes this function recompose on every
    // animation frame. Over one second the value runs from 0 to 1000 and then restarts at 0, which
    // is the default repeat mode. The easing makes each sweep start quickly and finish slowly.
    val translateAnimation = rememberInfiniteTransition("Transition For Shimmer Effect").animateFloat(
        initialValue = 0F,
        targetValue = 1000F,
        animationSpec = infiniteRepeatable(
            tween(durationMillis = 1000, easing = FastOutSlowInEasing)
        ),
        label = "Animation"
    )

    // The gradient runs diagonally from each block's top-left corner to (value, value) in pixels.
    // For example, at value 500 the faint middle stop sits near (250, 250), and past (500, 500)
    // the last colour is clamped.
    val shimmerBrush = Brush.linearGradient(
        colors = shimmerColors,
        Offset.Zero,
        Offset(x = translateAnimation.value, y = translateAnimation.value)
    )


    // The gradient background is drawn behind the card's container, which is only 65% opaque
    // white, so the shimmer shows through as a faint tint.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(225.dp)
            .background(brush = shimmerBrush),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White.copy(alpha = 0.65f)
        ),
        elevation = CardDefaults.cardElevation(),
        border = BorderStroke(1.5.dp, Color.Black)
    ) {
        Column(
            modifier = Modifier
                .padding(6.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weight gives this row all the column height left after the 6dp spacer and 30dp
            // bar. The card is 225dp, minus 12dp of column padding, leaves 213dp, so the row gets
            // 177dp, or 173dp after its top padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F)
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Inside the 173dp, the header is at most 40dp tall and is followed by a 6dp gap.
                // That leaves about 127dp for the media block, so its 150dp request is cut down to
                // fit.
                Column(
                    modifier = Modifier
                        .weight(1F),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The surface uses the theme's surface colour as a solid backdrop. The
                        // 12dp square plus its 3dp side padding and the 4dp outer padding makes
                        // the item 26 by 20dp.
                        Surface(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(4.dp),
                            content = {
                                Spacer(
                                    modifier = Modifier
                                        .padding(horizontal = 3.dp)
                                        .size(12.dp)
                                        .background(
                                            brush = shimmerBrush,
                                            shape = RoundedCornerShape(3.dp)
                                        )
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(5.dp))

                        // This row fills whatever width remains after the small square and the 5dp
                        // gap.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Spacer(
                                modifier = Modifier
                                    .size(40.dp)
                                    .background(
                                        brush = shimmerBrush,
                                        shape = RoundedCornerShape(3.dp)
                                    )
                            )
                            Spacer(modifier = Modifier.width(3.dp))
                            // The text-bar fractions are taken from the width this column is
                            // offered, which is what is left of the row after the 40dp square.
                            Column(
                                modifier = Modifier.wrapContentSize(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The bottom padding falls inside the fixed 2dp height, so the
                                // visible gaps between bars come from the 4dp spacers.
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth(0.25F)
                                        .height(2.dp)
                                        .background(brush = shimmerBrush)
                                        .padding(bottom = 2.dp)
                                )
                                Spacer(modifier = Modifier.height(4.dp))
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth(0.65F)
                                        .height(2.dp)

                                        .background(
                                            brush = shimmerBrush,
                                            shape = RoundedCornerShape(3.dp)
                                        )
                                        .padding(bottom = 2.dp)
                                )
                                Spacer(modifier = Modifier.height(4.dp))
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth(0.65F)
                                        .height(2.dp)
                                        .background(brush = shimmerBrush)
                                        .padding(bottom = 2.dp)
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    // Padding is applied before the background, so the media block is drawn inset
                    // 4dp from each side.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(150.dp)
                            .padding(
                                start = 4.dp,
                                end = 4.dp,
                            )
                            .background(
                                brush = shimmerBrush,
                                shape = RoundedCornerShape(3.dp)
                            )
                    )
                }
            }
            Spacer(modifier = Modifier.height(6.dp))
            // The padding comes before the background, so the visible bar is 24dp tall and 6dp
            // shorter than 97% of the width. The column's horizontal centring places it in the
            // middle.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(0.97F)
                    .height(30.dp)
                    .padding(top = 3.dp, end = 6.dp, bottom = 3.dp)
                    .background(
                        brush = shimmerBrush,
                        shape = RoundedCornerShape(3.dp)
                    )
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewNativeAdView5() {
    NativeAdViewCompose360X276_Light()
}
