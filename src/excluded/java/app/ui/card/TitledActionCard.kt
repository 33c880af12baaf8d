/*
 * Draws a card with a headline and a body text, each cut to three lines, above a row of two
 * coloured buttons. Like the other card, the class is a @Composable ColumnScope.() -> Unit value
 * whose invoke lays out the content. Each button passes its text and Long colour to
 * CommonComponents.showColorButton and calls only its own callback: caption goes with
 * onFirstClick, and footer with onSecondClick.
 */
package app.ui.card

import app.network.DimensionTokens
import app.ui2.HorizontalSpacer
import app.ui2.RegularText
import app.ui2.SemiboldTitle
import app.ui2.VerticalSpacer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui2.ColorPalette
import app.util3.UiUtils

class TitledActionCard(val headline: String, val body: String, val caption: String, val accentColor: Long, val onFirstClick: () -> Unit, val footer: String, val footerColor: Long, val onSecondClick: () -> Unit) :
    @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The background is set before the padding, so the colour also covers the 4 and 10 scaled
        // dp insets.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.COLOR_CARD_BACKGROUND_VAL, RectangleShape)
                .padding(horizontal = DimensionTokens.scaledDp(4), vertical = DimensionTokens.scaledDp(10))
        ) {
            // Default-size spacers separate the headline from the body.
            VerticalSpacer()
            SemiboldTitle(
                text = headline,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = DimensionTokens.scaledDp(10), end = DimensionTokens.scaledDp(10)),
                maxLines = 3
            )
            VerticalSpacer()
            RegularText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = DimensionTokens.scaledDp(10), end = DimensionTokens.scaledDp(10)),
                text = body,
                maxLines = 3
            )
            // For the row below, the headline "Clean" (5 chars) gives 16 scaled dp on each side
            // and "Cleaner" (7 chars) gives 13; length counts UTF-16 chars.
            VerticalSpacer(10)
            // Short headlines get wider side padding
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DimensionTokens.scaledDp(if (headline.length <= 6) 16 else 13)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // SpaceBetween pushes the two buttons to opposite ends; the 5-unit spacer keeps a
                // gap between them when both are wide.
                CommonComponents.showColorButton(
                    text = caption,
                    color = accentColor,
                    onClick = { onFirstClick() }
                )
                HorizontalSpacer(5)
                CommonComponents.showColorButton(
                    text = footer,
                    color = footerColor,
                    onClick = { onSecondClick() }
                )
            }
            // This matches the 10-unit spacer above the row.
            VerticalSpacer(10)
        }
    }
}
