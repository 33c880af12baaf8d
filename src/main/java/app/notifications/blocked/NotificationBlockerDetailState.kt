/*
 * Holds the notification blocker detail screen's state: a confirmation-dialog flag and a payload.
 * Read-only views over that payload give the item list, the selected items and an all-selected
 * check.
 */
package app.notifications.blocked

import notifications.NotificationItem
import app.optimized.BasePayload
import app.optimized.DefaultPayload

data class NotificationBlockerDetailState(
    val showDialogConfirmation: Boolean = false,
    val detailList: BasePayload = DefaultPayload()
) {

    /**
     * Casts the payload data to a list and returns a fresh copy on each read. Null data gives an
     * empty list.
     */
    val items: List<NotificationItem> get() {
        return (detailList.data as List<NotificationItem>?)?.toMutableList() ?: ArrayList()
    }

    val selectedItems: ArrayList<NotificationItem> get() {
        return items.toMutableList().filterTo(ArrayList()) { it.isSelected }
    }

    fun areAllSelected(): Boolean {
        val items = this.items.toMutableList()
        // Returns false on an empty list, so having no items never counts as all selected.
        return items.isNotEmpty() && items.all { it.isSelected }
    }

    // Hash and text still include the fixed selectedPackage ("") and showPermissionDialogSettings (false).
    override fun hashCode(): Int {
        val result = (false.hashCode() * 31 + showDialogConfirmation.hashCode()) * 31
        return detailList.hashCode() + result
    }

    override fun toString(): String {
        return "NotificationBlockerDetailState(selectedPackage=, showPermissionDialogSettings=false, showDialogConfirmation=" +
            showDialogConfirmation + ", detailList=" + detailList + ")"
    }
}
