/*
 * Turns permission-request results into calls on JalneRelViewModel for storage access.
 * PermissionCallback handles a boolean grant result, while PermissionResultCallback ignores the
 * returned ActivityResult and checks storage permission again itself.
 */
package app.permission4

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import app.jalnerel.JalneRelViewModel
import app.permission.PermissionState
import app.permission.PermissionType
import app.screens.ScreenUtils

class PermissionCallback(
    private val handler: JalneRelViewModel,
    private val context: Context
) : (Any) -> Unit {
    override fun invoke(state: Any) {
        // The argument must be a Boolean and the context an Activity, or these casts throw
        // ClassCastException.
        if (state as Boolean) {
            handler.updatePermission(PermissionState.GRANTED)
        } else {
            // A denial reaches the view model only when isPermissionDenied also returns true;
            // otherwise nothing happens.
            if (ScreenUtils.isPermissionDenied(context as Activity, PermissionType.STORAGE)) {
                handler.setScanning(true)
            }
        }
    }
}

class PermissionResultCallback(
    private val handler: JalneRelViewModel,
    private val context: Context
) : (ActivityResult) -> Unit {

    override fun invoke(state: ActivityResult) {
        var newState = ScreenUtils.checkPermission(this@PermissionResultCallback.context, PermissionType.STORAGE)

        // Any state other than GRANTED is dropped, so the view model stays unchanged.
        if (newState == PermissionState.GRANTED) {
            handler.updatePermission(newState)
        }
    }

}
