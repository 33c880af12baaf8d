/*
 * Colour names for the photo compressor, each read from a ColorPalette field, plus two small
 * building blocks: a chip card and a modifier that outlines an area and makes it clickable. Sizes
 * are converted through the sdp extension. Both blocks pass their cornerRadius to rippleClickable
 * as well as to their shape, so the ripple matches the visible corners.
 */
package app.ui2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.network.sdp

// Photo compressor (app/callbacks2/CompressScreens.kt)
val TextDark: Color = ColorPalette.Gray22
val TextGray: Color = ColorPalette.Gray70
val TextLight: Color = ColorPalette.White
/**
 * PrimaryColor and SliderActive both read ColorPalette.Accent, which is Green there, so changing
 * Accent recolours both.
 */
val PrimaryColor: Color = ColorPalette.Accent
val OriginalColor: Color = ColorPalette.Orange
val CompressedColor: Color = ColorPalette.Green
val HeaderBackground: Color = ColorPalette.GrayF5
val SliderActive: Color = ColorPalette.Accent
val SliderInactive: Color = ColorPalette.GrayD9

/** A small chip with [text] on [backgroundColor]. */
@Composable
fun LabelChip(
    text: String,
    modifier: Modifier,
    backgroundColor: Color,
    cornerRadius: Int,
    textColor: Color,
    elevation: Int,
    onClick: () -> Unit
) {
    // cornerRadius sets the card's shape and, below, the ripple's clip, and elevation becomes the
    // card's default elevation, all converted with sdp.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius.sdp),
        colors = CardDefaults.cardColors(containerColor = backgroundColor, contentColor = textColor),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation.sdp)
    ) {
        Box(
            modifier = Modifier.rippleClickable(cornerRadius = cornerRadius, onClick = onClick).padding(vertical = 2.sdp),
            contentAlignment = Alignment.Center
        ) {
            // The text is kept to a single line, so long labels cannot make the chip taller.
            AppText(text = text, fontSize = 10, color = textColor, singleLine = true)
        }
    }
}

/** A clickable area inside a [borderWidth] outline with [cornerRadius] corners. */
fun Modifier.outlinedClickable(cornerRadius: Int, borderWidth: Dp, onClick: () -> Unit): Modifier = composed {
    // composed builds this chain once for each place the modifier is used. The border comes before
    // rippleClickable, so the outline surrounds the clickable area and uses the TextGray colour.
    this
        .border(borderWidth, TextGray, RoundedCornerShape(cornerRadius.sdp))
        .rippleClickable(cornerRadius = cornerRadius, onClick = onClick)
}
