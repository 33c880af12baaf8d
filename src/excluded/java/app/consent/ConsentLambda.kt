package app.consent

import android.app.Activity
import android.util.Log
import app.imagepreview.ActionDispatcher
import app.tasks.BlockLambda
import app.events.ConsentFailureListener
import app.listeners.ConsentSuccessListener
import app.monetization.handler.ActivityHolder
import app.settings.language.SplashStartupAction
import com.google.android.gms.internal.consent_sdk.zza
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ConsentLambda {
    /**
     * Takes a new version from the store, writes the value and, if requested,
     * puts the value with its hash code and that version into the store's cache.
     * 
     * @param storage The DataStore instance
     * @param consent Receives the new version
     * @param initialize The value to write
     * @param updateCache Whether the store's cache gets the written value
     * @param consentInformation The writer the value is written through
     */
    suspend fun storeConsent(
        storage: DataStoreImpl<AppAdsService>,
        consent: Ref.IntRef,
        initialize: Any?,
        updateCache: Boolean,
        consentInformation: ConsentWriter
    ){
        // The version is taken before the write, so consent keeps the new version even if the
        // write throws.
        consent.element = storage.coordinator().nextVersion()

        consentInformation.write(initialize)

        if (updateCache) {
            // A null value is cached with hash code 0, together with the version taken above.
            storage.cache.update(AppAdsService(initialize, initialize?.hashCode() ?: 0, consent.element))
        }
    }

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
        splash: SplashStartupAction,
        dispatcher: ActionDispatcher
    ) {
        // The 500 ms wait happens only when initialize is true, before any other step.
        if (initialize) kotlinx.coroutines.delay(500)
        val billingClient = activity.consentManager
        val afterConsent = BlockLambda(scope, activity, splash, dispatcher, 3)

        Log.d("MonetizationLib Google Consent", "consent checking started")
        val fixedAd = billingClient.consentFlag
        // The flag is always false once the update request is made, whatever a previous call left
        // in it.
        if (fixedAd.get()) fixedAd.set(false)
        
        val consentRequest = gf.g_2()
        // A new consent information object replaces the old one on every call, so the request and
        // the canRequestAds check below use this instance.
        billingClient.consentInformation = zza.zza(hostActivity).zzb()
        val consentInfo = billingClient.consentInformation
        
        val successListener = ConsentSuccessListener(hostActivity, billingClient, afterConsent, 14)
        val failureListener = ConsentFailureListener(28, billingClient, afterConsent)
        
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
            billingClient.onConsentResult(true, afterConsent)
        }
    }
    

}
