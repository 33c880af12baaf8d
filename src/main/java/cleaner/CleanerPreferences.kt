package cleaner

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one SharedPreferences file. Callers read and write their keys through prefs
 * ("isFirstSessionNew", "selectedLanguageKey", "isAppPurchased", "notification_blocked_apps",
 * "getOrderBy", ...) with their own defaults; the feature screens stamp their last use with saveLong.
 */
class CleanerPreferences(context: Context) {

    val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("cleaner_preferences", Context.MODE_PRIVATE)

    /**
     * Stores value under key, e.g. the current time under "JUNK_CLEANER" when that screen opens.
     */
    fun saveLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    /**
     * True until the home or smart-scan screen writes "isFirstSessionNew" = false.
     */
    fun isFirstSession(): Boolean = prefs.getBoolean("isFirstSessionNew", true)
}
