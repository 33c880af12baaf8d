/*
 * Shows the feedback form with the app's top and bottom bars hidden. State comes from the
 * Koin-provided AboutViewModel, and text edits go back to it. Submit starts the mail chooser built
 * from the current state, then navigates back.
 */
package feedback

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import org.koin.androidx.compose.koinViewModel
import pf.FeedbackContent

/**
 * The feedback form (GoFeedback) around the first commit's [FeedbackContent]: Send opens the
 * user's mail app with the feedback written in and goes back.
 */
@Composable
fun FeedbackScreen(
    topBarState: MutableState<Boolean>,
    bottomBarState: MutableState<Boolean>,
    onBackClick: () -> Unit,
) {
    val viewModel: AboutViewModel = koinViewModel()
    val state by viewModel.feedbackState.collectAsState()
    val context = LocalContext.current
    // Keyed on Unit, so the bars are hidden once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        topBarState.value = false
        bottomBarState.value = false
    }
    // System back is routed to the same onBackClick the submit path uses.
    BackHandler { onBackClick() }
    FeedbackContent(
        state,
        onOptionSelected = {},
        onFeedbackTextChange = viewModel::setFeedbackText,
        onFeedbackSubmitClick = {
            context.startActivity(viewModel.feedbackIntent(context))
            onBackClick()
        },
        viewModel = viewModel,
    )
}
