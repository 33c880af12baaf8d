/*
 * Lays out the feedback form in a white, vertically scrolling column: a heading, one selectable
 * row per entry of uiState.feedbackList, a second heading, the text field and a submit button.
 * Tapping a reason first toggles it in the AboutViewModel and then reports the same index through
 * onOptionSelected. Typing and submitting go only to the callbacks, so the shown text changes only
 * when the caller's state does.
 */
package pf

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.network.DimensionTokens
import app.ui2.ColorPalette
import app.ui2.FeedbackOption
import app.ui2.TitleText
import app.ui2.VerticalSpacer
import app.ui3.feedbackTextField
import app.ui3.selectableItem
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import feedback.AboutViewModel
import feedback.FeedbackScreenState
import org.koin.androidx.compose.koinViewModel

        // The feedback form's body, moved from AppUtils: the title, the reasons, the text field and
        // the submit button.
        @Composable
        public fun FeedbackContent(
            uiState: FeedbackScreenState,
            onOptionSelected: (Int) -> Unit,
            onFeedbackTextChange: (String) -> Unit,
            onFeedbackSubmitClick: () -> Unit,
            viewModel: AboutViewModel = koinViewModel()
        ) {
                val resolvedViewModel = viewModel
                // verticalScroll comes before background and padding, so the white fill and the
                // side padding move with the scrolled content.
                val columnModifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).background(Color.White)
                    .padding(horizontal = 20.dp).padding(top = DimensionTokens.scaledDp(10))
                Column(columnModifier, horizontalAlignment = Alignment.CenterHorizontally) {
                val title = stringResource(2131886820)
                TitleText(text = title)
                VerticalSpacer(10)
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Each item of uiState.feedbackList is a Pair of a string id and a selected flag.
                uiState.feedbackList.forEachIndexed { index, item ->
                    val optionRes = item.first
                    val isSelected = item.second
                    // The 5 dp gap is added before every reason, including the first.
                    VerticalSpacer(5)
                    val optionText = stringResource(optionRes)
                    selectableItem(FeedbackOption(R.drawable.ic_feedback_option, optionText), isSelected) {
                        // Both calls get the list index, so the order of feedbackList has to match
                        // the order the view model and the callback use.
                        resolvedViewModel.toggleOption(index)
                        onOptionSelected(index)
                    }
                }
                }
                VerticalSpacer(12)
                TitleText(text = stringResource(2131886284))
                VerticalSpacer(6)
                // The field shows uiState.feedbackText, so a typed character appears only once the
                // caller stores it from onFeedbackTextChange.
                feedbackTextField(uiState.feedbackText, onFeedbackTextChange)
                VerticalSpacer(12)
                val submitModifier = Modifier.height(DimensionTokens.scaledDp(40))
                val submitText = stringResource(2131886852)
                val submitColor = ColorPalette.Blue
                // The click goes straight to onFeedbackSubmitClick; no selection or text is
                // checked here.
                Button(onClick = { onFeedbackSubmitClick() }, modifier = submitModifier,
                    colors = ButtonDefaults.buttonColors(containerColor = submitColor)) { Text(submitText) }
                }
        }
