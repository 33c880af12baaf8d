/*
 * Looks up an installed package's icon, label and system flag through the context's
 * PackageManager, reading ApplicationInfo by package name with flags 0. Each query has its own
 * fallback when the name is not found: a fixed drawable resource for the icon, the package name
 * itself for the label, and false for the system check.
 */
package app.ui2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable

import java.util.HashMap

class PackageInfoHelper(
    val context: Context
) {
    val labelCache = HashMap<String, String>()
    val iconCache = HashMap<String, Drawable>()

    fun loadAppIcon(packageName: String): Drawable {
        val packageManager = context.packageManager
        return try {
            packageManager
                .getApplicationIcon(packageManager.getApplicationInfo(packageName, 0))
        } catch (appLogEvents: PackageManager.NameNotFoundException) {
            // The !! throws if that resource cannot be loaded, so callers get a non-null Drawable
            // or an exception.
            context.getDrawable(2131230851)!!
        }
    }

    fun loadAppLabel(packageName: String): String {
        val packageManager = context.packageManager
        // The label starts as the package name, so an unknown package such as "com.example.x" is
        // returned unchanged.
        var label: String = packageName
        try {
            val applicationInfo = packageManager.getApplicationInfo(label, 0)
            label = packageManager
                .getApplicationLabel(applicationInfo)
                .toString()
        } catch (ignored: PackageManager.NameNotFoundException) {
        }
        return label
    }

    fun isSystemApp(packageName: String): Boolean {
        return try {
            val app = context.packageManager.getApplicationInfo(packageName, 0)
            (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0
        } catch (e: PackageManager.NameNotFoundException) {
            // The trace is printed and the package is treated as not a system app.
            e.printStackTrace()
            false
        }
    }
}
