package feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The feedback form (GoFeedback). Reasons are toggled on and off; sending hands the chosen
 * reasons and the text to the user's mail app.
 */
class AboutViewModel : ViewModel() {
    val feedbackState = MutableStateFlow(
        FeedbackScreenState(
            listOf(
                R.string.feedback_option_ads to false,
                R.string.feedback_option_crash to false,
                R.string.feedback_option_clean to false,
                R.string.feedback_option_slow to false,
                R.string.feedback_option_other to false,
            )
        )
    )

    fun toggleOption(index: Int) {
        feedbackState.update { state ->
            val list = state.feedbackList.toMutableList()
            list[index] = list[index].first to !list[index].second
            state.copy(feedbackList = list)
        }
    }

    fun setFeedbackText(text: String) {
        feedbackState.update { it.copy(feedbackText = text) }
    }

    /** A mail to be written in the user's mail app, with the chosen reasons above the text. */
    fun feedbackIntent(context: Context): Intent {
        val state = feedbackState.value
        val reasons = state.feedbackList.filter { it.second }.joinToString("\n") { "- " + context.getString(it.first) }
        val body = if (reasons.isEmpty()) state.feedbackText else reasons + "\n\n" + state.feedbackText
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject, context.getString(R.string.app_name)))
            .putExtra(Intent.EXTRA_TEXT, body)
        return Intent.createChooser(mail, context.getString(R.string.feedback_send))
    }
}
