/*
 * Turns permission callbacks into AppManagerViewModel updates, with kind choosing the branch; when
 * an ActivityResult arrives, the permission is checked again through ScreenUtils rather than read
 * from the result.
 */
package app.appmanager

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import app.permission.PermissionState
import app.permission.PermissionType
import app.screens.ScreenUtils

// One handler class for the permission callbacks, picked by kind
class PermissionResultHandler(
    private val context: Context,
    private val viewModel: AppManagerViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * The two-argument form uses kind 2, the boolean permission request branch.
     */
    constructor(viewModel: AppManagerViewModel, context: Context) : this(context, viewModel, 2)

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                result as ActivityResult
                // Only a granted check changes state; a permission that is still denied leaves it
                // as it is.
                if (ScreenUtils.checkPermission(context, PermissionType.STORAGE) == PermissionState.GRANTED) {
                    viewModel.onPermissionGranted(PermissionState.GRANTED)
                }
            }

            1 -> {
                result as ActivityResult
                // APP_REPORT access is stored in isPermissionRarely through setIsPermission.
                if (ScreenUtils.checkPermission(context, PermissionType.APP_REPORT) == PermissionState.GRANTED) {
                    viewModel.setIsPermission(PermissionState.GRANTED)
                }
            }

            else -> {
                val granted = result as Boolean
                // A denial shows the settings dialog only if ScreenUtils says a rationale applies,
                // and that check casts context to Activity, which throws for any other Context.
                if (granted) {
                    viewModel.onPermissionGranted(PermissionState.GRANTED)
                } else if (ScreenUtils.shouldShowPermissionRationale(context as Activity, PermissionType.STORAGE)) {
                    viewModel.setShowPermissionDialogSettings(true)
                }
            }
        }
    }
}
