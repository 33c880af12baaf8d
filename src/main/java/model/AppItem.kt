package model

import android.graphics.drawable.Drawable

/**
 * An installed app on the all-apps tab and whether its notifications are blocked.
 */
data class AppItem(
    val packageName: String,
    val name: String,
    val icon: Drawable,
    val isBlocked: Boolean
)
