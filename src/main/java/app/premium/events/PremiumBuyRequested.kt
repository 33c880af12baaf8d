/*
 * AppManagerEvent that carries an Activity along with the premium buy request.
 */
package app.premium.events

import android.app.Activity

data class PremiumBuyRequested(val activity: Activity) : AppManagerEvent
