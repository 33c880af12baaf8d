package app.consent

import android.app.Activity
import android.util.Log
import app.tasks.BlockLambda
import app.events.ConsentFailureListener
import app.listeners.ConsentSuccessListener
import app.monetization.handler.ActivityHolder
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.CoroutineScope

class ConsentLambda {
    /**
     * Requests consent information from Google's consent SDK.
     * 
     * 1. Optionally waits 500 ms
     * 2. Resets the consent flag
     * 3. Requests a consent information update
     * 4. Reports consent right away if ads can already be requested
     * 
     * @param initialize Whether to wait 500 ms before starting
     * @param activity The holder of the consent manager
     * @param hostActivity The activity context
     * @param scope The coroutine scope handed to the completion callback
     * @param splash The splash action handed to the completion callback
     * @param dispatcher The dispatcher handed to the completion callback
     */
    suspend fun checkConsent(
        initialize: Boolean,
        activity: ActivityHolder,
        hostActivity: Activity,
        scope: CoroutineScope,
        splash: () -> Unit,
        dispatcher: (Boolean) -> Unit
    ) {
        // The 500 ms wait happens only when initialize is true, before any other step.
        if (initialize) kotlinx.coroutines.delay(500)
        val billingClient = activity.consentManager
        val afterConsent = BlockLambda(scope, activity, splash, dispatcher)

        Log.d("MonetizationLib Google Consent", "consent checking started")
        val fixedAd = billingClient.consentFlag
        // The flag is always false once the update request is made, whatever a previous call left
        // in it.
        if (fixedAd.get()) fixedAd.set(false)
        
        val consentRequest = ConsentRequestParameters.Builder().build()
        // A new consent information object replaces the old one on every call, so the request and
        // the canRequestAds check below use this instance.
        billingClient.consentInformation = UserMessagingPlatform.getConsentInformation(hostActivity)
        val consentInfo = billingClient.consentInformation
        
        val successListener = ConsentSuccessListener(hostActivity, billingClient, afterConsent)
        val failureListener = ConsentFailureListener(billingClient, afterConsent)
        
        // Request consent information update
        consentInfo.requestConsentInfoUpdate(
            hostActivity,
            consentRequest,
            successListener,
            failureListener
        )
        
        // Report consent right away if ads can already be requested
        if (billingClient.consentInformation.canRequestAds()) {
            // This branch runs right after the request is sent, without waiting for either
            // listener, and hands on the same afterConsent they were given.
            Log.d("Google Consent", "consent reused")
            billingClient.setConsent(true, afterConsent)
        }
    }
    

}
