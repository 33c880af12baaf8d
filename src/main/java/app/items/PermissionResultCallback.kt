/*
 * These two callbacks take a storage permission result and pass it to WhatsAppCleanerViewModel,
 * and they only ever move it to GRANTED. A plain boolean answer grants the permission directly. A
 * refusal shows the settings rationale only when ScreenUtils reports the permission as denied. A
 * returning activity result makes the callback check the permission again itself.
 */
package app.items

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import app.screens.ScreenUtils
import app.permission.PermissionState
import app.permission.PermissionType

class PermissionResultCallback(
    private val viewModel: WhatsAppCleanerViewModel, private val context: Context
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {

        // The cast throws if the result is anything other than a Boolean.
        val granted = o as Boolean
        if (granted) {
            viewModel.updatePermission(PermissionState.GRANTED)
        } else if (ScreenUtils.isPermissionDenied(
                context as Activity, PermissionType.STORAGE
            )
        ) {
            viewModel.setShowRationale(true)
        }
    }
}


class ActivityResultPermissionCallback(
    private val context: Context, private val viewModel: WhatsAppCleanerViewModel
) : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {

        // The result's content is ignored, and the current permission state is read again.
        val permissionStatus = ScreenUtils.checkPermission(
            context, PermissionType.STORAGE
        )
        if (permissionStatus == PermissionState.GRANTED) {
            viewModel.updatePermission(PermissionState.GRANTED)
        }
    }
}
