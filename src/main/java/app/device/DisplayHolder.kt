/*
 * Holds a Context and a WindowManager together as read-only properties.
 */
package app.device

import android.content.Context
import android.view.WindowManager

class DisplayHolder(
     val context: Context,
     val windowManager: WindowManager
)
