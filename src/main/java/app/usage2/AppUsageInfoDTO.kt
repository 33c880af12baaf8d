/*
 * Carries one app's usage row: name, package, icon, launch count, and usage time and size, each as
 * display text and as a number.
 */
package app.usage2

import android.graphics.drawable.Drawable

data class AppUsageInfoDTO(
    val appName: String,
    val packageName: String,
    val timeInString: String,
    val timeInInt: Int = 0,
    val appSize: String = "-",
    val appSizeInLong: Long = 0L,
    val timeInLong: Long,
    val icon: Drawable,
    val isSelected: Boolean = false,
    val appLaunchedCounter: Int
)
