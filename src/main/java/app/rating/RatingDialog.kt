package app.rating

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanrinor.cleaner.junk.phonecleaner.app.R

/**
 * The rate-us dialog: dismissing and "later" only close it, "feedback" goes on to the feedback
 * screen. [rating] is the star count chosen so far.
 */
@Composable
fun RatingDialog(
    rating: Int,
    onDismiss: () -> Unit,
    onLater: () -> Unit,
    onFeedback: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(R.string.rate_us_title)) },
        text = { Text(stringResource(R.string.rate_us_message)) },
        confirmButton = { TextButton(onClick = onFeedback) { Text(stringResource(R.string.rate_us_feedback)) } },
        dismissButton = { TextButton(onClick = onLater) { Text(stringResource(R.string.rate_us_later)) } },
    )
}
