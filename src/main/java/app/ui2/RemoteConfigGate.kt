/*
 * Holds three PurchaseStateCheck objects, numbered 0 to 2, and decides step visibility from the
 * CleanerPreferences first-session flag.
 */
package app.ui2

import app.remoteconfig2.RemoteConfigHolder
import cleaner.CleanerPreferences

class RemoteConfigGate(val remoteConfigs: RemoteConfigHolder, val prefHelper: CleanerPreferences) {
    val firstStep: PurchaseStateCheck = PurchaseStateCheck(this, 0)
    val secondStep: PurchaseStateCheck = PurchaseStateCheck(this, 1)
    val thirdStep: PurchaseStateCheck = PurchaseStateCheck(this, 2)

    fun isStepVisible(kind: Int): Boolean {
        return when (kind) {
            0 -> false
            1 -> prefHelper.isFirstSession()
            2 -> true
            // Kind 3 is the inverse of kind 1, shown only outside the first session; kind 0 is
            // never shown, and other kinds always are.
            3 -> true != prefHelper.isFirstSession()
            else -> true
        }
    }
}
