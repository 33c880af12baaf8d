/*
 * Draws a light placeholder card for a native ad while it loads: a bordered 130dp card over a
 * moving gradient, with gray blocks arranged like an app icon, ad tag, small icon with a line, a
 * heading, a caption line and a button. One infinite transition moves a float from 0 to 1000 once
 * per second. That value sets the end point of a single linear gradient brush, and the card and
 * every non-gap block paint with it, so they shimmer together. Each animation frame recomposes the
 * function and rebuilds the brush.
 */
package com.dorrara.admobsdk.presentation.ui.shimmer.light

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Takes no parameters, so sizes and colors are fixed. Only the width follows the caller, because
 * the card fills the available width.
 */
@Composable
fun NativeAdViewCompose360X176_Light() {
    //shimmer sequence
    val colorList = listOf(
        Color.LightGray.copy(0.6f),
        Color.LightGray.copy(0.2f),
        Color.LightGray.copy(0.6f),
    )


    // remember keeps this transition across recompositions, so the animation runs on instead of
    // restarting on every frame.
    val transition = rememberInfiniteTransition(label = "Transition For Shimmer Effect")

    // infiniteRepeatable uses the default restart mode, so after reaching 1000 the value jumps
    // back to 0 and the sweep starts again from the top-left corner. Reading it through the
    // delegate is what triggers recomposition each frame.
    val translateAnim by transition.animateFloat(
        initialValue = 0f, targetValue = 1000f, animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = FastOutSlowInEasing)
        ), label = "Animation"
    )

    // The gradient runs diagonally from the origin to (t, t) in pixels, with a lighter 0.2-alpha
    // stop in the middle. For example, at t = 500 the lightest point sits at (250, 250), and past
    // (500, 500) the last 0.6-alpha color is drawn.
    val brush = Brush.linearGradient(
        colors = colorList,//movement speed, would be matched with max value given to "translateAnim"
        start = Offset.Zero,
        end = Offset(x = translateAnim, y = translateAnim)
    )



    //to predefine Shapes
    val textshape3dp = RoundedCornerShape(3.dp)




    // The brush background on this modifier is drawn behind the card's 65%-white container, so the
    // gradient shows through faintly. It uses a rectangle while the card has 4dp rounded corners.
    Card(
        shape = RoundedCornerShape(4.dp),
        elevation = CardDefaults.cardElevation(),
        colors = CardDefaults.cardColors(containerColor = Color.White.copy(alpha = 0.65f)),
        border = BorderStroke(width = 1.5.dp, color = Color.Black),
        modifier = Modifier
            .fillMaxWidth()
            .height(130.dp)
            .background(
                brush = brush, shape = RectangleShape, alpha = 1f
            )

    ) {
        // Outer Column
        Column(
            modifier = Modifier
                .padding(12.dp) // Padding for outer Column
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            // first Row
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = 4.dp),

            ) {
                //Shimmer imitating App logo
                Spacer(
                    modifier = Modifier
                        .height(130.dp)
                        .width(85.dp)
                        .padding(start = 1.dp)
                        .background(brush = brush, shape = textshape3dp)

                )
                // A plain gap with no brush, so it stays transparent.
                Spacer(modifier = Modifier.width(8.dp))
                //second column to house texts
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                        .weight(1f)
                ) {

                    //Shimmer imitating AD tag
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                        modifier = Modifier.fillMaxWidth()

                    ) {
                        // Surface paints its theme surface color behind the small block, so the
                        // tag stands out from the gradient behind the card.
                        Surface(
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(4.dp)
                        ) {
                            Spacer(
                                modifier = Modifier
                                    .padding(horizontal = 3.dp)
                                    .size(12.dp)
                                    .background(brush = brush, shape = textshape3dp)
                            )
                        }
                        Spacer(modifier = Modifier.width(5.dp))
                        //Shimmer imitating packageName
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Spacer(
                                modifier = Modifier
                                    .width(12.dp)
                                    .height(12.dp)
                                    .background(brush = brush, shape = textshape3dp)
                            )
                            Spacer(modifier = Modifier.width(3.dp))

                            // fillMaxWidth(0.25f) takes a quarter of the width left in this inner
                            // row after the 12dp icon and the 3dp gap.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth(0.25f)
                                    .height(2.dp)
                                    .background(
                                        brush = brush
                                    )
                                    .padding(bottom = 2.dp)
                            )
                        }

                    }

                    // These fixed gaps set the vertical rhythm between the tag row, the heading
                    // and the caption.
                    Spacer(modifier = Modifier.height(3.dp))

                    //Shimmer imitating large heading
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(0.65f)
                            .height(2.dp)
                            .background(brush = brush, shape = textshape3dp)
                            .padding(bottom = 2.dp)
                    )
                    Spacer(modifier = Modifier.height(4.dp))

                    //Shimmer imitating lines of text for caption
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(0.65f)
                            .height(2.dp)
                            .background(brush = brush)
                            .padding(bottom = 2.dp)
                    )


                    // Together with the weighted spacer below the button, this splits the leftover
                    // column height equally above and below the button. That centres the button in
                    // the space under the text lines.
                    Spacer(modifier = Modifier.weight(1f))

                    //Shimmer imitating buttons
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth(0.75f)
                            .height(30.dp)
                            .padding(bottom = 3.dp, top = 3.dp, end = 6.dp)
                            .background(brush = brush, shape = textshape3dp)
                    )
                    Spacer(modifier = Modifier.weight(1f))

                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewNativeAdView3() {
    // Renders the placeholder alone in the IDE preview with a default background.
    NativeAdViewCompose360X176_Light()
}
