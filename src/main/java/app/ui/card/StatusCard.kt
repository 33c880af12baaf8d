/*
 * Draws one of two status card layouts, chosen by variant: 0 gives a right-aligned pair of compact
 * text buttons, and any other value gives two equal-width buttons laid out like ActionCard. Both
 * layouts show a title and a subtitle, and both label the second button with label plus the stats
 * count when that count is positive. Because stats.intValue is read during composition, the card
 * recomposes whenever that shared counter changes. Every button click ends with onSecondaryClick,
 * and the second button calls onAction only while enabled is true.
 */
package app.ui.card

import app.network.DimensionTokens
import app.ui2.AppText

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui2.ColorPalette
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import androidx.compose.runtime.MutableIntState

/**
 * Here enabled gates only onAction, so a tap on a disabled second button still reaches
 * onSecondaryClick. This function reads stats and never writes it.
 */
@Composable
internal fun ColumnScope.StatusCard(
    variant: Int,
    title: String,
    subtitle: String,
    buttonLabel: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    label: String,
    onAction: () -> Unit,
    enabled: Boolean,
    stats: MutableIntState,
) {
    // Only the value 0 selects the compact layout, and any other int, including negatives, falls
    // through to the else branch.
    when (variant) {
        0 -> {
            val buttonTextUpper = buttonLabel.uppercase()
            // The count is appended only when stats.intValue is positive. For example, label "Clean"
            // with h() = 3 gives "CLEAN (3)", and h() = 0 or below gives "CLEAN". The whole string
            // is uppercased, matching the primary button text.
            val buttonTextHorizontal = if (stats.intValue > 0) "${label} (${stats.intValue})".uppercase() else label.uppercase()

            // Unlike the else branch, this Column keeps the default start alignment and has only a
            // top padding of 20, with no bottom padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorPalette.White, RectangleShape)
                    .padding(horizontal = DimensionTokens.scaledDp(18))
                    .padding(top = DimensionTokens.scaledDp(20))
            ) {
                val semiBoldFont = FontFamily(Font(R.font.inter_semibold))

                AppText(
                    text = title,
                    fontSize = 18,
                    color = ColorPalette.Black,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    fontFamily = semiBoldFont
                )

                AppText(
                    text = subtitle,
                    fontSize = 12,
                    color = ColorPalette.Rust,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = DimensionTokens.scaledDp(5))
                )

                // Arrangement.End together with wrapContentWidth pushes both buttons to the right
                // edge, and each button is only as wide as its text.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = DimensionTokens.scaledDp(5)),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The primary button text is tinted Rust like the subtitle, and its click runs
                    // onPrimaryClick before onSecondaryClick.
                    TextButton(
                        modifier = Modifier.wrapContentWidth(),
                        text = buttonTextUpper,
                        containerColor = ColorPalette.Pearl,
                        textColor = ColorPalette.Rust,
                        onClick = {
                            onPrimaryClick()
                            onSecondaryClick()
                        },
                        fontSize = 12,
                        cornerRadius = 10,
                        fontWeight = FontWeight.SemiBold,
                    )

                    // When enabled is false, a tap skips onAction but still calls
                    // onSecondaryClick.
                    TextButton(
                        modifier = Modifier.wrapContentWidth(),
                        text = buttonTextHorizontal,
                        containerColor = ColorPalette.Pearl,
                        // Dimmed while the count is above zero
                        textColor = ColorPalette.Charcoal.copy(alpha = if (stats.intValue > 0) 0.5f else 0.9f),
                        onClick = {
                            if (enabled) onAction()
                            onSecondaryClick()
                        },
                        fontSize = 12,
                        cornerRadius = 10,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }

        else -> {
            // The count rule is the same as in variant 0 but the text is not uppercased. For
            // example, label "Skip" with a count of 0 stays "Skip", and with a count of 2 it
            // becomes "Skip (2)".
            val buttonTextSecondary = if (stats.intValue > 0) "${label} (${stats.intValue})" else label

            // This matches the ActionCard layout: the children are centered, with padding of 18 on
            // each side, 15 on top and 6 below.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ColorPalette.White, RectangleShape)
                    .padding(horizontal = DimensionTokens.scaledDp(18))
                    .padding(top = DimensionTokens.scaledDp(15), bottom = DimensionTokens.scaledDp(6)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val semiBoldFont = FontFamily(Font(R.font.inter_semibold))

                // The title here uses Charcoal, while variant 0 uses Black.
                AppText(
                    text = title,
                    fontSize = 18,
                    color = ColorPalette.Charcoal,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    fontFamily = semiBoldFont
                )

                AppText(
                    text = subtitle,
                    fontSize = 12,
                    color = ColorPalette.Denim,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = DimensionTokens.scaledDp(5))
                )

                // Both buttons take weight 1f, so they share the row evenly. Unlike variant 0, the
                // outlined button shows buttonLabel as given, without uppercasing. On the second
                // button, both the container alpha and the text alpha drop from 0.9 to 0.5 when
                // the count is positive, so the whole button fades and not only its text.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = DimensionTokens.scaledDp(5)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    OutlinedCtaButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        text = buttonLabel,
                        outlineColor = ColorPalette.Honey,
                        borderColor = ColorPalette.Honey,
                        onClick = {
                            onPrimaryClick()
                            onSecondaryClick()
                        },
                        cornerRadius = 10
                    )

                    // Dimmed while the count is above zero
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        text = buttonTextSecondary,
                        containerColor = ColorPalette.Charcoal.copy(alpha = if (stats.intValue > 0) 0.5f else 0.9f),
                        textColor = ColorPalette.White.copy(alpha = if (stats.intValue > 0) 0.5f else 0.9f),
                        onClick = {
                            if (enabled) onAction()
                            onSecondaryClick()
                        },
                        cornerRadius = 10
                    )
                }
            }
        }

    }
}
