/*
 * Resolves one dependency on each invoke from the scope that AppUtils.getKoinScope gives for the
 * application, chosen by the fixed index: 0 gives CleanerPreferences, 1 NetworkChecker, 2
 * Highlight, and any other value ActivityHolder.
 */
package app.ui5

import app.ui2.NetworkChecker
import com.lanrinor.cleaner.junk.phonecleaner.app.AppClass
import app.monetization.handler.ActivityHolder
import cleaner.CleanerPreferences
import util.AppUtils

class AppClassLookup(private val appClass: AppClass, private val index: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when(index) {
            0 -> AppUtils.getKoinScope(appClass).get(CleanerPreferences::class)
            1 -> AppUtils.getKoinScope(appClass).get(NetworkChecker::class)
            2 -> AppUtils.getKoinScope(appClass).get(Highlight::class)
            else -> AppUtils.getKoinScope(appClass).get(ActivityHolder::class)
        }
    }
}
