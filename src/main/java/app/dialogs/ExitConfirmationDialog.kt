/*
 * A Material 3 alert dialog with a title, a message and two text buttons whose labels the caller
 * supplies.
 */
package app.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Asks before leaving a screen: confirm runs [onConfirm], cancel runs [onCancel] and closes. */
@Composable
fun ExitConfirmationDialog(
    title: String,
    message: String,
    confirmText: String,
    cancelText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    // Back or an outside tap calls only onDismiss, and confirm does not call onDismiss, so on that
    // path the caller must hide the dialog itself.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = { onCancel(); onDismiss() }) { Text(cancelText) } },
    )
}
