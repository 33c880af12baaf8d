package app.notifications.blocked

/**
 * What the blocked-notification detail screen asks of its view model.
 */
sealed interface NotificationBlockerEvent

data class ToggleItemSelection(val id: Int) : NotificationBlockerEvent

data object ToggleDialogConfirmation : NotificationBlockerEvent

data class SetAllSelected(val selected: Boolean) : NotificationBlockerEvent
