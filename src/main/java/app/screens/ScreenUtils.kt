package app.screens

import android.app.Activity
import android.app.Application
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Process
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ProcessLifecycleOwner
import app.sdk.AdsSdk
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import org.koin.core.context.GlobalContext
import androidx.core.content.ContextCompat
import app.permission.PermissionState
import app.permission.PermissionType

object ScreenUtils {

    /**
     * Shows the full-screen [placement] over the current activity and then runs [action]; [state]
     * holds the placement while its ad is on. A placement that may not show runs [action] at once.
     */
    @JvmStatic
    fun setPlacementAction(state: MutableState<Any?>, placement: String, action: () -> Any?) {
        val activity = (GlobalContext.get().get<Application>() as AppClass).activityHolder.value.currentActivity
            ?: return run { action() }
        state.value = placement
        AdsSdk.showAd(ProcessLifecycleOwner.get().lifecycle, activity, placement, onShown = {}, onDismissed = {
            state.value = null
            action()
        })
    }

    /**
     * Storage is all-files access from Android 11 and the write permission before it. App report
     * and usage access are the usage-stats app op; notifications need no grant before Android 13.
     */
    @JvmStatic
    fun checkPermission(context: Context, type: PermissionType): PermissionState {
        val granted = when (type) {
            PermissionType.STORAGE ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    isGranted(context, type.permissionName)
                }
            PermissionType.APP_REPORT, PermissionType.USAGE_ACCESS -> {
                val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                @Suppress("DEPRECATION")
                val mode = appOps.checkOpNoThrow(
                    AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName
                )
                mode == AppOpsManager.MODE_ALLOWED
            }
            PermissionType.SYSTEM_CAN_WRITE -> Settings.System.canWrite(context)
            PermissionType.POST_NOTIFICATION ->
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || isGranted(context, type.permissionName)
        }
        return if (granted) PermissionState.GRANTED else PermissionState.DENIED
    }

    private fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * True once the system no longer shows the request dialog for type (denied for good), so only
     * the app settings can grant it.
     */
    @JvmStatic
    fun isPermissionDenied(activity: Activity, type: PermissionType): Boolean =
        !ActivityCompat.shouldShowRequestPermissionRationale(activity, type.permissionName)

    @JvmStatic
    fun shouldShowPermissionRationale(activity: Activity, type: PermissionType): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, type.permissionName)

    /**
     * Hands launch the Android 11 all-files-access settings page for this app.
     */
    @JvmStatic
    fun launchAllFilesAccessSettings(context: Context, launch: (Intent) -> Any?) {
        launch(
            Intent(
                Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + context.packageName)
            )
        )
    }

    /**
     * Hands launch this app's details page in the system settings.
     */
    @JvmStatic
    fun launchAppDetailsSettings(context: Context, launch: (Intent) -> Any?) {
        launch(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.packageName, null)
            )
        )
    }
}
