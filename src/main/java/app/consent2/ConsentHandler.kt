/*
 * Reacts when the consent form is dismissed. It logs any form error, then marks consent as granted
 * through BillingRepository.setConsent, passing the callback on, but only when consent information
 * allows ad requests.
 */
package app.consent2

import android.util.Log
import app.di6.BillingRepository
import app.tasks.BlockLambda
import com.google.android.ump.ConsentForm.OnConsentFormDismissedListener
import com.google.android.ump.FormError

class ConsentHandler(
    private val consentController: BillingRepository,
    private val callback: BlockLambda,
) : OnConsentFormDismissedListener {

    override fun onConsentFormDismissed(error: FormError?) {
        if (error != null) Log.d("MonetizationLib Google Consent","consent form not shown: ${error.message}")
        // When ads cannot be requested, setConsent is not called and the callback is never passed
        // on.
        if (consentController.consentInformation.canRequestAds()) {
            Log.d("MonetizationLib Google Consent","consent granted")
            consentController.setConsent(true,callback)
        }
    }
}
