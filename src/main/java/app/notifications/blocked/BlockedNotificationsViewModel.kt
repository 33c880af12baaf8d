/*
 * Keeps the detail-screen state for one app's blocked notifications in a MutableStateFlow that the
 * UI reads through state. load streams rows from the DAO into the list, onEvent flips selection or
 * dialog visibility, and the unblock lambda reads the selection and writes back through
 * mutableState. Every change replaces the state with a copy holding a new payload.
 */
package app.notifications.blocked

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.optimized.FallbackPayload
import app.optimized.toPayload
import app.sync.RepoHolder
import app.ui2.PackageInfoHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import notifications.NotificationItem

class BlockedNotificationsViewModel(
    val blockedNotificationDbUseCase: RepoHolder,
    val appAssetsHelper: PackageInfoHelper,
) : ViewModel() {


    /**
     * Internal so code in this module, such as the unblock lambda, can write it while other
     * callers get only the read-only state.
     */
    internal val mutableState = MutableStateFlow(
        NotificationBlockerDetailState()
    )
    val state = mutableState.asStateFlow()

    val events = Channel<NotificationBlockerEvent>().receiveAsFlow()

    fun onEvent(event: NotificationBlockerEvent) {
        when (event) {

            is ToggleItemSelection -> {
                val items = state.value.items.toMutableList()
                // When no item has the id, the list is republished unchanged.
                val index = items.indexOfFirst { it.id == event.id }
                if (index != -1) {
                    val item = items[index]
                    items[index] = item.copy(isSelected = !item.isSelected)
                }
                mutableState.update {
                    it.copy(detailList = items.toPayload())
                }
            }

            is ToggleDialogConfirmation -> {
                val showDialog = !state.value.showDialogConfirmation
                mutableState.update {
                    it.copy(showDialogConfirmation = showDialog)
                }
            }


            is SetAllSelected -> {
                // Every item gets the same flag, so true selects all and false clears all.
                val items = state.value.items.toMutableList().map {
                    it.copy(isSelected = event.selected)
                }
                mutableState.update {
                    it.copy(detailList = items.toPayload())
                }
            }
        }
    }

    /**
     * Lists the app's blocked notifications, newest first, and again after every table change.
     */
    fun load(packageName: String) {
        // FallbackPayload is used only when no items are loaded yet, so a repeat call keeps the
        // current list on screen until the first emission.
        if (state.value.items.isEmpty()) mutableState.update { it.copy(detailList = FallbackPayload()) }
        viewModelScope.launch {
            // collectLatest drops work on an older list once a newer one arrives; the collector
            // runs until viewModelScope is cancelled, and each call to load starts another.
            blockedNotificationDbUseCase.repository.dao.getNotifications(packageName).collectLatest { list ->
                mutableState.update {
                    // Each emission rebuilds the items from records, so selection flags set
                    // through onEvent are replaced by what the NotificationItem constructor gives.
                    it.copy(detailList = list.map { record -> NotificationItem(record.id, record.title, record.message, record.timeInMillis) }.toPayload())
                }
            }
        }
    }
}
