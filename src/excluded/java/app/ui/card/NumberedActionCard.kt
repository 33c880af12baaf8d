/*
 * Draws a card inside a column: a centred title, one line that joins the number and the label in
 * two text styles, and a row of two equal-width buttons. The class is itself a value of type
 * @Composable ColumnScope.() -> Unit, so an instance can be passed where column content is
 * expected, and Compose calls invoke with the scope. Each button first runs its own callback and
 * then onSecondaryAction, so that callback fires after either button is pressed. Sizes go through
 * DimensionTokens.scaledDp and UiUtils.scaledSp.
 */
package app.ui.card

import app.network.DimensionTokens
import app.ui2.showTextButton
import app.ui2.AppText
import app.ui2.showLabeledButton

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.ui2.ColorPalette
import app.util3.UiUtils
import com.lanrinor.cleaner.junk.phonecleaner.app.R

/**
 * All eight values are fixed at construction and the card keeps no state of its own, so showing
 * new text needs a new instance.
 */
class NumberedActionCard(val number: Int, val title: String, val label: String, val subtitle: String, val actionLabel: String, val onPrimaryAction: () -> Unit, val onSecondaryAction: () -> Unit, val onTertiaryAction: () -> Unit) :
    @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The background comes before the padding in the modifier chain, so the card colour fills
        // the padded area too; putting it after the padding would leave the padding uncoloured.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.COLOR_CARD_BACKGROUND_VAL, RectangleShape)
                .padding(horizontal = DimensionTokens.scaledDp(18))
                .padding(top = DimensionTokens.scaledDp(15), bottom = DimensionTokens.scaledDp(6)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is drawn at size 18 in the title colour, semibold and centred.
            AppText(
                title,
                18,
                ColorPalette.COLOR_TITLE_TEXT_VAL,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                fontFamily = FontFamily(Font(R.font.inter_semibold))
            )
            // Number highlighted, followed by the label
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DimensionTokens.scaledDp(5))
                    .padding(horizontal = DimensionTokens.scaledDp(12)),
                text = buildAnnotatedString {
                    // Both spans use the same scaled size 12, so the number and the label differ
                    // only in colour, weight and font; with number 3 and label "files" the line
                    // reads "3 files".
                    withStyle(
                        SpanStyle(
                            fontSize = UiUtils.scaledSp(12),
                            color = ColorPalette.COLOR_HIGHLIGHT_VAL,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontFamily(Font(R.font.inter_semibold))
                        )
                    ) {
                        append(number.toString())
                    }
                    // The space sits outside both styled spans, so it takes the Text's own default
                    // style.
                    append(" ")
                    withStyle(
                        SpanStyle(
                            fontSize = UiUtils.scaledSp(12),
                            fontFamily = FontFamily(Font(R.font.inter_regular)),
                            color = ColorPalette.COLOR_BODY_TEXT_VAL
                        )
                    ) {
                        append(label)
                    }
                },
                textAlign = TextAlign.Center
            )
            // Each button gets weight(1f), so the row's width is split evenly between the two.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DimensionTokens.scaledDp(5)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                showTextButton(
                    Modifier.fillMaxWidth().weight(1f),
                    subtitle,
                    ColorPalette.COLOR_ACCENT_PURPLE_VAL,
                    ColorPalette.COLOR_ACCENT_PURPLE_VAL,
                    {
                        // The primary callback runs first; if it throws, onSecondaryAction is
                        // skipped.
                        onPrimaryAction()
                        onSecondaryAction()
                    },
                    0,
                    10,
                    null
                )
                showLabeledButton(
                    Modifier.fillMaxWidth().weight(1f),
                    actionLabel,
                    ColorPalette.COLOR_ACCENT_GREEN_VAL,
                    ColorPalette.COLOR_CARD_BACKGROUND_VAL,
                    {
                        // This follows the same order as the first button: its own callback, then
                        // the shared onSecondaryAction.
                        onTertiaryAction()
                        onSecondaryAction()
                    },
                    12,
                    10,
                    fontFamily = FontFamily(Font(R.font.inter_medium))
                )
            }
        }
    }
}
