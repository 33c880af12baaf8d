package app.listeners

import android.app.Activity
import android.util.Log
import app.consent2.ConsentHandler
import app.di6.BillingRepository
import app.tasks.BlockLambda
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** The consent information is up to date: the consent form shows if it is required, and [ConsentHandler] hears when it is closed. */
class ConsentSuccessListener(
    private val activity: Activity,
    private val consentController: BillingRepository,
    private val callback: BlockLambda,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        Log.d("MonetizationLib Google Consent", "consent info updated")
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentHandler(consentController, callback))
    }
}
