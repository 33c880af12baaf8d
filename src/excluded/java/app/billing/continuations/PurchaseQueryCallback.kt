/*
 * Sends a purchase query result on to the handler. Route 0 casts the parameter to the list of
 * found purchases and passes it to y. Any other route casts it to an Exception, logs it and
 * reports FailureReason.DEFAULT through x. A parameter of the wrong type makes the cast throw.
 */
package app.billing.continuations

import android.util.Log

import androidx.appcompat.widget.a0_2

import app.billing.FailureReason

class PurchaseQueryCallback(
    @JvmField val handler: a0_2,
    @JvmField val route: Int
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (route) {
            0 -> {
                val purchasesList = param as List<*>
                Log.d("PlayBillingPremiumHandlerTAG", "queryPurchases: onPurchasesFound $purchasesList")
                handler.y(purchasesList)
            }

            else -> {
                val exception = param as Exception
                Log.e("PlayBillingPremiumHandlerTAG", "queryPurchases: ", exception)
                handler.x(FailureReason.DEFAULT)
            }
        }
    }
}
