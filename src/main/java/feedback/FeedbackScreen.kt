package feedback

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.FeedbackOption
import app.ui3.feedbackTextField
import app.ui3.selectableItem
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import org.koin.androidx.compose.koinViewModel

/**
 * The feedback form (GoFeedback, the plain form of FeedbackContent): the reasons, the text field
 * and Send, which opens the user's mail app with the feedback written in and goes back.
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
    LaunchedEffect(Unit) {
        topBarState.value = false
        bottomBarState.value = false
    }
    BackHandler { onBackClick() }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(R.string.feedback_title), fontSize = 24.sp, fontWeight = FontWeight.Bold)
        state.feedbackList.forEachIndexed { index, (labelRes, selected) ->
            selectableItem(FeedbackOption(R.drawable.ic_feedback_option, stringResource(labelRes)), selected) {
                viewModel.toggleOption(index)
            }
        }
        Text(stringResource(R.string.feedback_text_label), fontWeight = FontWeight.Medium)
        feedbackTextField(state.feedbackText, viewModel::setFeedbackText)
        Button(
            onClick = {
                context.startActivity(viewModel.feedbackIntent(context))
                onBackClick()
            },
            enabled = state.feedbackText.isNotBlank() || state.feedbackList.any { it.second },
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.feedback_send)) }
    }
}
