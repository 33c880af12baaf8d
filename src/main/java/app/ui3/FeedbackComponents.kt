/*
 * Builds two Compose pieces of a feedback form: a multi-line text box and a selectable option row.
 * Neither keeps state of its own. The text field shows the text it is given and reports edits
 * through its callback. The row draws its selection from the selected flag and reports taps
 * through onClick. The caller therefore holds the state and must pass updated values back before
 * either one changes on screen. All sizes go through scaledDp and scaledSp.
 */
@file:JvmName("FeedbackComponents")

package app.ui3

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.network.DimensionTokens.scaledDp
import app.network.DimensionTokens.scaledSp
import app.ui2.RegularText
import app.ui2.FeedbackOption
import app.ui2.SelectedBorderColor
import app.ui2.TextFieldBorderColor
import app.ui2.TextFieldOutlineColor
import app.ui2.rippleClickable

@Composable
fun feedbackTextField(text: String, onFeedbackTextChange: (String) -> Unit) {
    // Padding comes before the fixed height, so the field takes its 200 scaled dp plus 10 above
    // and below. The border then traces that 200-high box with the same 6 dp corner radius as the
    // field shape.
    OutlinedTextField(
        value = text,
        onValueChange = onFeedbackTextChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = scaledDp(10))
            .height(scaledDp(200))
            .border(0.2.dp, TextFieldBorderColor, RoundedCornerShape(scaledDp(6))),
        textStyle = TextStyle(fontSize = scaledSp(12)),
        placeholder = { Text(text = "Write your feedback") },
        shape = RoundedCornerShape(scaledDp(6)),
        colors = OutlinedTextFieldDefaults.colors(
            cursorColor = Color.Black,
            focusedBorderColor = TextFieldOutlineColor,
            unfocusedBorderColor = TextFieldOutlineColor
        )
    )
}

@Composable
fun selectableItem(item: FeedbackOption, selected: Boolean, onClick: () -> Unit) {
    // Border comes before rippleClickable and the paddings, so the outline and the tap ripple
    // cover the whole row, padding included, while only the content is inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                0.7.dp,
                if (selected) SelectedBorderColor else Color(0xFFF3F3F3),
                RoundedCornerShape(scaledDp(10))
            )
            .rippleClickable { onClick() }
            .padding(vertical = scaledDp(5))
            .padding(start = scaledDp(3), end = scaledDp(6)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Size and then padding leave the icon drawn in a 30 by 30 scaled area inside its 40 box.
        Image(
            painter = painterResource(item.iconRes),
            contentDescription = null,
            modifier = Modifier.size(scaledDp(40)).padding(scaledDp(5))
        )
        // Weight 1f gives the label all the width the two images leave, which pushes the selection
        // indicator to the row's end.
        RegularText(Modifier.fillMaxWidth().weight(1f), item.label)
        // Selection indicator: checked / unchecked drawable
        Image(
            painter = painterResource(if (selected) 2131231098 else 2131231099),
            contentDescription = null,
            modifier = Modifier.size(scaledDp(16))
        )
    }
}
