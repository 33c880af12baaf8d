package notifications

/**
 * One blocked notification on the detail screen and whether it is selected for clearing.
 */
data class NotificationItem(
    val id: Int,
    val title: String,
    val message: String,
    val timeInMillis: Long,
    val isSelected: Boolean = false
)
