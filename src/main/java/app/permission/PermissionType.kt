package app.permission

import android.Manifest

/**
 * The permissions the app asks for, each with the name a permission launcher is given. Storage is
 * all-files access from Android 11, granted in system settings rather than by this name.
 */
enum class PermissionType(val permissionName: String) {
    STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    APP_REPORT(Manifest.permission.PACKAGE_USAGE_STATS),
    USAGE_ACCESS(Manifest.permission.PACKAGE_USAGE_STATS),
    SYSTEM_CAN_WRITE(Manifest.permission.WRITE_SETTINGS),
    POST_NOTIFICATION("android.permission.POST_NOTIFICATIONS")
}
