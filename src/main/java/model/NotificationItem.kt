package model

import android.graphics.drawable.Drawable

/**
 * One app on the blocked tab: its label, package, how many of its notifications were blocked and
 * its icon.
 */
data class NotificationItem(
    val name: String,
    val pkgName: String,
    val count: Int,
    val icon: Drawable
)
