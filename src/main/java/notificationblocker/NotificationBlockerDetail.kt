/*
 * Lists the blocked notifications of one package and lets the user clear a selection of them. The
 * view model loads the list for packageName and exposes it as state. Every user action goes back
 * through onEvent as an event object. The clear itself runs in a coroutine started from the
 * confirmation dialog, which closes the dialog when it finishes.
 */
package notificationblocker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.notifications.blocked.BlockedNotificationsUnblockLambda
import app.notifications.blocked.BlockedNotificationsViewModel
import app.notifications.blocked.SetAllSelected
import app.notifications.blocked.ToggleDialogConfirmation
import app.notifications.blocked.ToggleItemSelection
import app.optimized.FallbackPayload
import com.lanrinor.cleaner.junk.phonecleaner.app.R
import kotlinx.coroutines.launch

/**
 * The notifications blocked from one app: select some or all, then clear them after a
 * confirmation.
 */
@Composable
fun NotificationBlockerDetailScreen(packageName: String, viewModel: BlockedNotificationsViewModel) {
    val state by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()
    // Reloads only when packageName changes; recompositions reuse the loaded state.
    LaunchedEffect(packageName) { viewModel.load(packageName) }
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // The checkbox and its label both send SetAllSelected, and the label sends the
            // negation of the current all-selected value.
            Checkbox(state.areAllSelected(), { viewModel.onEvent(SetAllSelected(it)) })
            Text(stringResource(R.string.blocker_select_all), Modifier.weight(1f).clickable { viewModel.onEvent(SetAllSelected(!state.areAllSelected())) })
            // Clear opens the confirmation rather than clearing, and it stays disabled while
            // nothing is selected.
            Button(onClick = { viewModel.onEvent(ToggleDialogConfirmation) }, enabled = state.selectedItems.isNotEmpty()) {
                Text(stringResource(R.string.blocker_clear))
            }
        }
        when {
            // A FallbackPayload detail list counts as still loading, so the spinner takes
            // precedence over the empty message.
            state.detailList is FallbackPayload -> CircularProgressIndicator(Modifier.padding(16.dp))
            state.items.isEmpty() -> Text(stringResource(R.string.blocker_empty), Modifier.padding(16.dp))
            else -> LazyColumn {
                // Item ids serve as lazy-list keys, so two items with the same id in one list make
                // Compose throw.
                items(state.items, key = { it.id }) { item ->
                    Row(
                        Modifier.fillMaxWidth().clickable { viewModel.onEvent(ToggleItemSelection(item.id)) }.padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The whole row and its checkbox send the same toggle for the item's id.
                        Checkbox(item.isSelected, { viewModel.onEvent(ToggleItemSelection(item.id)) })
                        Column(Modifier.padding(vertical = 8.dp)) {
                            Text(item.title)
                            Text(item.message)
                        }
                    }
                }
            }
        }
    }
    if (state.showDialogConfirmation) {
        AlertDialog(
            onDismissRequest = { viewModel.onEvent(ToggleDialogConfirmation) },
            text = { Text(stringResource(R.string.blocker_clear_confirm)) },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        // The dialog stays open until the unblock returns.
                        // ToggleDialogConfirmation then flips the flag, which closes the dialog
                        // because the flag was true when confirm was tapped. The scope is tied to
                        // this composable, so leaving the screen cancels an unfinished clear.
                        BlockedNotificationsUnblockLambda(viewModel)()
                        viewModel.onEvent(ToggleDialogConfirmation)
                    }
                }) { Text(stringResource(R.string.blocker_clear)) }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.onEvent(ToggleDialogConfirmation) }) { Text(stringResource(R.string.blocker_cancel)) }
            }
        )
    }
}
