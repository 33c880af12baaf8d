/*
 * Resolves one dependency on each invoke from the scope that AppUtils.getKoinScope gives for the
 * main activity, chosen by index: 0 gives AppLogger, 1 CleanerPreferences, 2 LanguageState, and
 * any other value FlagStore.
 */
package app.ui5

import app.ui2.AppLogger
import com.lanrinor.cleaner.junk.phonecleaner.app.MainActivity
import app.compress.FlagStore
import cleaner.CleanerPreferences
import uistate.LanguageState
import util.AppUtils

class MainActivityLookup(private val activity: MainActivity, private val index: Int) : Function0<Any> {

    override fun invoke(): Any = when(index) {
        0 -> AppUtils.getKoinScope(activity).get(AppLogger::class)
        1 -> AppUtils.getKoinScope(activity).get(CleanerPreferences::class)
        2 -> AppUtils.getKoinScope(activity).get(LanguageState::class)
        else -> AppUtils.getKoinScope(activity).get(FlagStore::class)
    }
}
