/*
 * One app entry, with its size held both as text and as a Long; the other fields default to empty,
 * zero or false.
 */
package app.model

import android.graphics.drawable.Drawable

data class AppModelChild(
    val appLabel: String,
    val appPackage: String,
    val icon: Drawable,
    val appSize: String,
    val appSizeInLong: Long,
    val lastUsedTime :String = "" ,
    val lastUsedTimeInt : Int = 0 ,
    val isSystemApp:  Boolean = false,
    val isSelected: Boolean = false,
    val isRarely : Boolean = false ,
)
