/*
 * Draws a white, padded card column with a title, a subtitle, caller-supplied action content and a
 * bottom row of one or two clickable texts. The last button shows the heading, with the counter in
 * brackets while the counter is above zero. The counter is a Compose MutableIntState read during
 * composition, so each change to it, such as a countdown step, recomposes that button's text and
 * color.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.network.DimensionTokens

class StatusCardContent(
    val title: String,
    val subtitle: String,
    val actions: @Composable ColumnScope.() -> Unit,
    val onActionClick: () -> Unit,
    val label: String,
    val onLabelClick: () -> Unit,
    val heading: String,
    val onCountClick: () -> Unit,
    val counter: MutableIntState
) {
    @Composable
    operator fun invoke(card: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.White, RectangleShape)
                .padding(
                    horizontal = DimensionTokens.scaledDp(8),
                    vertical = DimensionTokens.scaledDp(8)
                )
        ) {
            VerticalSpacer(20)
            SemiboldTitle(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = DimensionTokens.scaledDp(10),
                        end = DimensionTokens.scaledDp(10)
                    ),
                maxLines = 3,
                text = title
            )

            VerticalSpacer()
            RegularText(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = DimensionTokens.scaledDp(10),
                        end = DimensionTokens.scaledDp(10)
                    ),
                text = subtitle,
                maxLines = 3
            )

            VerticalSpacer(30)
            // actions is a ColumnScope extension, so its content is laid out inside this Column,
            // between the subtitle and the button row.
            actions()
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An empty label hides the first button. The count button then takes the whole row
                // width through its weight.
                if (label.isNotEmpty()) {
                    // remember keyed on the callback keeps the same click lambda across
                    // recompositions and rebuilds it only when the callback changes.
                    UiComponents.ClickableText(
                        text = label,
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        color = ColorPalette.LabelText,
                        fontSize = 35,
                        backgroundColor = ColorPalette.LabelBackground,
                        onClick = remember(onLabelClick) { { onLabelClick() } }
                    )
                    VerticalSpacer()
                }
                // With heading Scan and a counter of 3, the text reads Scan (3) at alpha 0.3. At 0
                // or below it reads just Scan at alpha 0.9. The click action is remembered per
                // onCountClick in the same way as the label's.
                UiComponents.ClickableText(
                    text = if (counter.intValue > 0) String.format(
                        "%s (%s)", heading, counter.intValue.toString()
                    ) else heading,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    color = ColorPalette.Green.copy(
                        alpha = if (counter.intValue > 0) 0.3f else 0.9f
                    ),
                    fontSize = 35,
                    backgroundColor = ColorPalette.White,
                    onClick = remember(onCountClick) { CountClickAction(onCountClick, counter, 0) }
                )
            }
            VerticalSpacer(16)
        }
    }
}
