/*
 * Holds one ActivityManager reference as a read-only property.
 */
package app.device

import android.app.ActivityManager

class ActivityManagerHolder (
     val activityManager: ActivityManager
)
