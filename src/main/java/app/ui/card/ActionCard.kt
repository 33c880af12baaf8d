/*
 * Renders a white, full-width card with a centered title, a subtitle and a row of two buttons.
 * Each button passes its click to its own callback first and then to onSecondaryClick, so work
 * shared by both choices can live in that one callback. All spacing values go through
 * DimensionTokens.scaledDp, and all colors come from ColorPalette.
 */
package app.ui.card

import app.network.DimensionTokens
import app.ui2.AppText

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

/**
 * Declared on ColumnScope, so it can only be called from inside a Column's content. The
 * description parameter becomes the label of the outlined left button, and buttonLabel labels the
 * filled green right button.
 */
@Composable
internal fun ColumnScope.ActionCard(
    title: String,
    subtitle: String,
    description: String,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    buttonLabel: String,
    onCancelClick: () -> Unit,
    )
{
    // The horizontal padding of 18 and the top and bottom padding of 15 and 6 are two separate
    // padding calls, so together they inset all four sides before the children are centered.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ColorPalette.White, RectangleShape)
            .padding(horizontal = DimensionTokens.scaledDp(18))
            .padding(top = DimensionTokens.scaledDp(15), bottom = DimensionTokens.scaledDp(6)),
        horizontalAlignment = Alignment.CenterHorizontally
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

        // Subtitle
        AppText(
            text = subtitle,
            fontSize = 12,
            color = ColorPalette.Denim,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = DimensionTokens.scaledDp(5))
        )

        // Both buttons take weight 1f, so the row width is split evenly between them whatever
        // their text length. In both click handlers the button's own callback runs before
        // onSecondaryClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DimensionTokens.scaledDp(5)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Primary Button
            OutlinedCtaButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = description,
                outlineColor = ColorPalette.Honey,
                borderColor = ColorPalette.Honey,
                onClick = {
                    onPrimaryClick()
                    onSecondaryClick()
                },
                cornerRadius = 10
            )
            val fontFamily = FontFamily(Font(R.font.inter_medium))

            // Cancel Button
            TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                text = buttonLabel,
                containerColor = ColorPalette.Green,
                textColor = ColorPalette.White,
                onClick = {
                    onCancelClick()
                    onSecondaryClick()
                },
                fontSize = 12,
                cornerRadius = 10,
                fontFamily = fontFamily
            )
        }
    }

}
