package app.ui

import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import app.network.DimensionTokens
import app.ui2.ColorPalette

/**
 * A white card; [elevation] and [cornerRadius] are design units, and a [backgroundColor] of 0
 * keeps the surface colour.
 */
@Composable
fun AppCard(
    modifier: Modifier,
    elevation: Int,
    cornerRadius: Int,
    backgroundColor: Long,
    content: @Composable () -> Unit
) {
    // Wraps a Material3 Card with a scaled corner radius and elevation and primary-coloured
    // content. A non-zero backgroundColor goes to Color(Long) as packed ARGB, so 0xFFFFFFFF is
    // opaque white, while 0x00FFFFFF has zero alpha and is transparent.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(DimensionTokens.scaledDp(cornerRadius)),
        colors = CardDefaults.cardColors(
            containerColor = if (backgroundColor == 0L) ColorPalette.surface else Color(backgroundColor),
            contentColor = ColorPalette.TextPrimary
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = DimensionTokens.scaledDp(elevation))
    ) {
        // Runs the caller's content inside the card with no extra layout, so the caller sets any
        // padding or arrangement.
        content()
    }
}
