package app.events

import android.util.Log
import app.di6.BillingRepository
import app.tasks.BlockLambda
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** The consent information could not be updated: the start goes on only if the consent information already allows ads. */
class ConsentFailureListener(
    private val consentController: BillingRepository,
    private val callback: BlockLambda,
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        Log.d("MonetizationLib Google Consent", "consent info update failed: ${formError.message}")
        if (consentController.consentInformation.canRequestAds()) consentController.setConsent(true, callback)
    }
}
