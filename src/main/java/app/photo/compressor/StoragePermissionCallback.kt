/*
 * Adapts permission outcomes into PhotoCompressorViewModel updates, as a plain (Any) -> Unit that
 * can serve as a result callback. A private mode picks one of two behaviours: mode 0 ignores the
 * ActivityResult's contents and re-reads the storage permission, and mode 1 reads a Boolean grant
 * result. A grant in either mode marks the permission GRANTED; a denial in mode 1 may open the
 * settings dialog.
 */
package app.photo.compressor

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import app.permission.PermissionState
import app.permission.PermissionType
import app.screens.ScreenUtils

/**
 * The public constructors differ only in parameter order: (Context, viewModel) selects mode 0 and
 * (viewModel, Context) selects mode 1.
 */
class StoragePermissionCallback private constructor(
    private val mode: Int,
    private val viewModel: PhotoCompressorViewModel,
    private val context: Context,
) : (Any) -> Unit {

    // handles an ActivityResult by re-checking the storage permission
    constructor(
        context: Context,
        viewModel: PhotoCompressorViewModel,
    ) : this(0, viewModel, context)

    // handles the granted / denied result of a permission request
    constructor(
        viewModel: PhotoCompressorViewModel,
        context: Context,
    ) : this(1, viewModel, context)

    override fun invoke(value: Any) {
        when (mode) {
            0 -> {
                // Throws ClassCastException if the value is not an ActivityResult; the result's
                // data is then unused.
                value as ActivityResult
                if (ScreenUtils.checkPermission(
                        context,
                        PermissionType.STORAGE
                    ) == PermissionState.GRANTED
                ) {
                    viewModel.updatePermission(PermissionState.GRANTED)
                }
            }

            else -> {
                // Any non-Boolean value throws ClassCastException here.
                if (value as Boolean) {
                    viewModel.updatePermission(PermissionState.GRANTED)
                } else {
                    // context must be an Activity or the cast throws; the dialog opens only if
                    // ScreenUtils reports the permission as denied.
                    if (ScreenUtils.isPermissionDenied(context as Activity, PermissionType.STORAGE)) {
                        viewModel.setShowPermissionDialogSettings(true)
                    }
                }
            }
        }
    }
}
