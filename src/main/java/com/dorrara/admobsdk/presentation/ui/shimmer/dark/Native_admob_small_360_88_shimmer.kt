/*
 * Draws a dark-themed grey placeholder layout, sized like a compact ad row, that pulses with a
 * moving diagonal shimmer. The composable first builds one gradient brush from an infinitely
 * repeating float animation. It then paints that same brush on the card background and on every
 * placeholder block, so all blocks shimmer in step. A preview stacks this layout in a column with
 * five sibling variants for side-by-side inspection.
 */
package com.dorrara.admobsdk.presentation.ui.shimmer.dark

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

/**
 * Each recomposition reads the animated value to rebuild the brush, so the whole card is redrawn
 * every frame while the animation runs. The card is 65dp tall and fills the available width. Its
 * translucent dark container color lets the brush, which is painted by the modifier behind the
 * card, show through faintly.
 */
@Composable
fun NativeAdViewCompose360X88_Dark() {
    // Shimmer Setup
    val shimmerColors =
        listOf(
            Color.LightGray.copy(0.6f),
            Color.LightGray.copy(0.2f),
            Color.LightGray.copy(0.6f)
        )
    // The transition is remembered across recompositions, so the animation keeps running instead
    // of restarting whenever this composable is redrawn.
    val transition =
        rememberInfiniteTransition(label = "Transition For Shimmer Effect")
    // The value climbs from 0 to 1000 over one second with fast-out-slow-in easing, then jumps
    // back to 0. That jump is the default restart mode of infiniteRepeatable, so the sweep always
    // moves in one direction.
    val translateAnimation =
        transition.animateFloat(
            initialValue = 0f,
            targetValue = 1000f,
            animationSpec =
                infiniteRepeatable(
                    animation =
                        tween(
                            durationMillis = 1_000,
                            easing = FastOutSlowInEasing
                        )
                ),
            label = "Animation"
        )
    // The gradient runs from each block's own top-left corner to the point (v, v) in pixels, where
    // v is the current animated value. For example, at v = 400 the colors run 0.6 → 0.2 → 0.6
    // alpha along the diagonal up to (400, 400). Past that point the last color is held, so most
    // small blocks show the full cycle only early in each sweep.
    val brush =
        Brush.linearGradient(
            colors = shimmerColors,
            start = Offset.Zero,
            end =
                Offset(
                    x = translateAnimation.value,
                    y = translateAnimation.value
                )
        )
    // Card with fill width and height 65dp
    Card(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(65.dp)
                .background(brush),
        shape = RoundedCornerShape(4.dp),
        colors =
            CardDefaults.cardColors(
                containerColor =
                    Color.DarkGray.copy(0.65f)
            ),
        elevation =
            CardDefaults.cardElevation(),
        border =
            BorderStroke(
                width = 1.5.dp,
                color =
                    Color.Black
            ) // Border with width 1.5dp and black color
    ) {
        // The 6dp padding keeps the content off the 1.5dp border, and the centered arrangement
        // keeps the single row vertically centered in the 65dp card.
        Column(
            modifier = Modifier
                .padding(6.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The row holds a left block, a weighted text column and a right square. Modifier
            // order sets the painted size of the left block: size(40×30) is applied first, and
            // padding(start = 10dp) then shrinks the area that background paints to 30×30dp.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // Spacer before the content column
                Spacer(
                    modifier = Modifier
                        .size(
                            width = 40.dp,
                            height = 30.dp
                        )
                        .padding(start = 10.dp)
                        .background(
                            brush,
                            RoundedCornerShape(3.dp)
                        )
                )
                // This gap and the one before the right square are fixed at 3dp, so only the
                // middle column flexes with the card width.
                Spacer(modifier = Modifier.width(3.dp))
                // weight(1f) gives this column all width left after the 40dp side blocks and gaps.
                // On a 392dp-wide preview, that is roughly 392 − 12 padding − 40 − 40 − 6 ≈ 294dp.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header line sits in this row: a short headline block, a gap, then an
                    // icon followed by a thin bar.
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // Ad Container and Spacer (Ad Headline)
                        Surface(
                            modifier =
                                Modifier
                                    .wrapContentSize()
                                    .padding(4.dp)
                        ) {
                            // Padding comes after size, so the background covers 34×12dp inside
                            // the 40×12dp slot. The surrounding Surface adds another 4dp of
                            // padding on every side.
                            Spacer(
                                modifier =
                                    Modifier
                                        .size(
                                            width = 40.dp,
                                            height = 12.dp
                                        )
                                        .padding(
                                            horizontal = 3.dp
                                        )
                                        .background(
                                            brush,
                                            RoundedCornerShape(3.dp)
                                        )
                            )
                        }

                        // This gap separates the headline block from the icon group.
                        Spacer(modifier = Modifier.width(5.dp))

                        // fillMaxWidth here takes whatever width the row has left after the
                        // headline slot and gap. The 25% bar inside it is therefore measured
                        // against that remainder, not the full card.
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // Icon and Smaller Spacer (height 2.dp)
                            Spacer(
                                modifier = Modifier
                                    .size(12.dp)
                                    .background(
                                        brush,
                                        RoundedCornerShape(3.dp)
                                    )
                            )
                            // This gap separates the 12dp icon square from the thin bar.
                            Spacer(modifier = Modifier.width(3.dp))

                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth(
                                        0.25f
                                    ) // Reduced width to 25%
                                    .height(2.dp)
                                    .background(
                                        brush
                                    )
                                    .padding(bottom = 2.dp)
                            ) // Set height 2.dp
                        }
                    }
                    // This gap sets the spacing between the header row and the first text bar.
                    Spacer(modifier = Modifier.height(3.dp))
                    // This bar is 65% of the weighted column's width and 2dp tall, with rounded
                    // corners. The trailing padding comes after background, so it does not change
                    // the painted area.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(
                                0.65f
                            ) // Reduced width to 65%
                            .height(2.dp)
                            .background(
                                brush,
                                RoundedCornerShape(3.dp)
                            )
                            .padding(bottom = 2.dp)
                    )
                    // This gap sets the spacing between the two text bars.
                    Spacer(modifier = Modifier.height(4.dp))
                    // The bar matches the one above in width and height but is drawn with square
                    // corners, since no shape is passed to background.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(0.65f) // Reduced width
                            .height(2.dp)
                            .background(brush)
                            .padding(bottom = 2.dp)
                    )
                }

                // The right square is 40dp in size. After padding of top 3dp, end 6dp and bottom
                // 3dp, its painted area is 34×34dp.
                Spacer(modifier = Modifier.width(3.dp))
                // Ad Image Spacer (Set height and width to 40.dp and add padding)
                Spacer(
                    modifier =
                        Modifier
                            .size(
                                40.dp
                            ) // Set size for width and height to 40.dp
                            .padding(
                                top = 3.dp,
                                end = 6.dp,
                                bottom = 3.dp
                            ) // Add padding to top, right, and bottom
                            .background(
                                brush,
                                RoundedCornerShape(3.dp)
                            )
                )
            }
        }
    }
}

// Preview Composable
@Composable
@Preview(
    showBackground = true,
    device = "spec:width=1080px,height=2340px,dpi=440,isRound=true"
)
/**
 * The preview device is 1080px wide at 440dpi, which is 1080 / 2.75 ≈ 392.7dp wide, so each
 * variant is shown at that card width.
 */
fun PreviewNativeAdView() {
    // SpaceBetween has no effect here because the column wraps its height, so the variants end up
    // stacked with no gaps between them.
    Column(
        modifier =
            Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        NativeAdViewCompose360X88_Dark()
        NativeAdViewCompose360X140_Dark()
        NativeAdViewCompose360X176_Dark()
        NativeAdViewCompose360X190_Dark()
        NativeAdViewCompose360X276_Dark()
        NativeAdViewCompose360X276_2_Dark()
    }
}
