/*
 * Clears the stored entry of every selected notification, then republishes the view model's item
 * list without those ids.
 */
package app.notifications.blocked

import app.optimized.toPayload
import kotlinx.coroutines.flow.update

class BlockedNotificationsUnblockLambda(
    val outerViewModel: BlockedNotificationsViewModel,
) {
    suspend operator fun invoke() {

        val viewModel = outerViewModel

        val notificationList =
            viewModel.state.value.selectedItems.toMutableList()

        notificationList.forEachIndexed { it, notificationListItem ->
            viewModel.blockedNotificationDbUseCase.clearEntry(
                notificationListItem.id,
            )
        }

        val notificationItems =
            viewModel.state.value.items.toMutableList()
        // A set of the removed ids makes each removeAll check a hash lookup rather than a scan of
        // the selection.
        val unblockedIds = notificationList.map { notificationListItem ->
            notificationListItem.id
        }.toSet()
        notificationItems.removeAll {
            unblockedIds.contains(it.id)
        }

        // Only detailList is replaced, so the dialog flag and other state fields keep their
        // values.
        viewModel.mutableState.update {
            it.copy(
                detailList = notificationItems.toPayload(),
            )
        }
    }
}
