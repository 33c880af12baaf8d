/*
 * Keeps the blocked packages as one semicolon-separated string preference, which each method reads
 * and splits, and which changes write back asynchronously with apply.
 */
package app.notify.block

import cleaner.CleanerPreferences

class NotificationBlockList(private val pref: CleanerPreferences) {

    fun blockApp(pkgName: String) {
        var blockedApps = pref.prefs.getString("notification_blocked_apps", "").toString()
        // Always adds a leading separator and does not check for duplicates, so blocking a and
        // then b from empty stores ;a;b.
        blockedApps += ";$pkgName"

        pref.prefs.edit()
            .putString("notification_blocked_apps", blockedApps)
            .apply()
    }

    fun unblockApp(pkgName: String) {
        val blockedApps = pref.prefs.getString("notification_blocked_apps", "").toString()
        val blockedAppsList = blockedApps.split(";").toMutableList()
        blockedAppsList.indexOfFirst { it == pkgName }.takeIf { it != -1 }?.let {
            blockedAppsList.removeAt(it)
        }

        // Rebuilds the string, dropping any remaining copies of the package and adding a separator
        // after every kept entry except the last index; for ;a;b, unblocking a leaves ;b.
        var sBlockedApps = ""
        blockedAppsList.onEachIndexed { i, v ->
            val vv = v.replace(";", "")
            if (vv != pkgName) {
                sBlockedApps += if (i < blockedAppsList.size - 1) {
                    "$vv;"
                } else {
                    vv
                }
            }
        }

        pref.prefs.edit()
            .putString("notification_blocked_apps", sBlockedApps)
            .apply()
    }

    fun isAppBlocked(pkg: String): Boolean {
        val blockedApps = pref.prefs.getString("notification_blocked_apps", "").toString()
        val blockedAppsList = blockedApps.split(";").toMutableList()

        // Matches whole entries only, so a stored ab does not count as a.
        val index = blockedAppsList.indexOfFirst { it == pkg }
        return index != -1
    }

}
