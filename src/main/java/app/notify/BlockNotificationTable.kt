/*
 * Immutable notification record: id, title, message, package, app name and a millisecond time.
 */
package app.notify

data class BlockNotificationTable(val id: Int, val title: String, val message: String, val pkgName: String, val appName: String, val timeInMillis: Long)
