/*
 * Draws a loading placeholder for a small native ad: a bordered card holding grey blocks where the
 * icon, title, text lines and button would sit. One infinite transition moves a float from 0 to
 * 1000 every second. That float sets the end point of a single linear-gradient brush, rebuilt on
 * each frame. The card background and every block share that brush, so they all shimmer in step.
 * The preview function only renders the placeholder in the IDE tooling.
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun NativeAdViewCompose360X140_Light() {

    // The transition is remembered across recompositions, so the animation keeps running rather
    // than restarting each time the composable is recomposed.
    val transition = rememberInfiniteTransition(label = "Transition For Shimmer Effect")

    // Goes from 0 to 1000 over 1000 ms with ease-in-out timing, then jumps back to 0 and repeats.
    // Each new value triggers recomposition, which rebuilds the brush below.
    val offsetX by transition.animateFloat( initialValue = 0f, targetValue = 1000f, animationSpec = infiniteRepeatable(animation = tween(durationMillis = 1000, delayMillis = 0, easing = FastOutSlowInEasing), ), label = "Animation" )

    // Shimmer brush
    val shimmerBrush = Brush.linearGradient(
        colors = listOf(
            Color.LightGray.copy(alpha = 0.6f),
            Color.LightGray.copy(alpha = 0.2f),
            Color.LightGray.copy(alpha = 0.6f)
        ),
        start = Offset.Zero,
        end = Offset(offsetX, offsetX)
    )
    // Fixed at 90dp tall. The shimmer background is drawn behind the card's own 65%-opaque white
    // container, so it shows through faded. The blocks inside use the same brush at full strength.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .background(shimmerBrush),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White.copy(0.65f)),
        elevation = CardDefaults.cardElevation(),
        border = BorderStroke(1.5.dp, Color.Black)
    ) {
        // The 12dp padding leaves 66dp of height for the top row and the 30dp bottom bar.
        Column(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With weight(1f) the row gets whatever height the bottom bar leaves. That is 66 minus
            // 30, so 36dp, and the 4dp top padding takes part of it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Icon placeholder, 40x30dp. Padding comes before background, so the painted block
                // starts 1dp in from the left and is 39dp wide.
                Spacer(
                    modifier = Modifier
                        .size(
                            width = 40.dp,
                            height = 30.dp
                        )
                        .padding(start = 1.dp)
                        .background(shimmerBrush, shape = RoundedCornerShape(3.dp))
                )
                Spacer(
                    modifier = Modifier
                        .width(3.dp)
                )

                // weight(1f) gives this column all the width left after the icon and the 3dp
                // spacers on either side.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The Surface uses the theme's default surface colour behind the small
                        // block. Its 4dp padding adds space around the block.
                        Surface(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(4.dp),
                        ){
                            // Padding comes before size, so the block is painted at 12x12dp and
                            // takes 18dp of width in total.
                            Spacer(
                                modifier = Modifier
                                    .padding(horizontal = 3.dp)
                                    .size(12.dp)
                                    .background(shimmerBrush, shape = RoundedCornerShape(3.dp))
                            )
                        }
                        Spacer(
                            modifier = Modifier
                                .width(5.dp)
                        )

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Spacer(
                                modifier = Modifier
                                    .size(12.dp)
                                    .background(shimmerBrush, shape = RoundedCornerShape(3.dp))
                            )
                            Spacer(
                                modifier = Modifier
                                    .width(3.dp)
                            )
                            // A 2dp-high line that takes a quarter of the width left in this inner
                            // row.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth(0.25f)
                                    .height(2.dp)
                                    .background(shimmerBrush)
                                    .padding(bottom = 2.dp)
                            )
                        }
                    }

                    Spacer(
                        modifier = Modifier
                            .height(3.dp)
                    )

                    // These two lines stand in for body text, each 65% of the column width and 4dp
                    // apart.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(0.65f)
                            .height(2.dp)
                            .background(shimmerBrush, shape = RoundedCornerShape(3.dp))
                            .padding(bottom = 2.dp)
                    )
                    Spacer(
                        modifier = Modifier
                            .height(4.dp)
                    )
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(0.65f)
                            .height(2.dp)
                            .background(shimmerBrush)
                            .padding(bottom = 2.dp)
                    )
                }
                Spacer(
                    modifier = Modifier
                        .width(3.dp)
                )
            }

            // Stands in for the call-to-action button. Padding comes before background, so the
            // painted bar is 24dp tall and stops 6dp short of the right edge.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(30.dp)
                    .padding(top = 3.dp, end = 6.dp, bottom = 3.dp)
                    .background(shimmerBrush, shape = RoundedCornerShape(3.dp))
            )


        }
    }
}

/**
 * The white preview background makes the translucent card visible in the IDE.
 */
@Preview(showBackground = true)
@Composable
fun PreviewNativeAdView2() {
    NativeAdViewCompose360X140_Light()
}
