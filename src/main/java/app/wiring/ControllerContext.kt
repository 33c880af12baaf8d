/*
 * Bundles an Android Context with a NotificationBlockList into one object.
 */
package app.wiring

import android.content.Context
import app.notify.block.NotificationBlockList

class ControllerContext(val context: Context, val blockController: NotificationBlockList)
