/*
 * Handles the LevelPlay native ad callbacks for one ad slot, keyed by adPosition, and records the
 * slot's load state in the shared NativeAdViewModel maps. Each callback logs a custom analytics
 * event tagged with adUnitId. A successful load swaps the ad instance held by the model and may
 * start a reload coroutine that calls back into the model with this listener's full configuration.
 * A failed load clears the slot's loaded flag and reports "message code" text to onAdFailed. The
 * companion flag is shared by every instance.
 */
package com.dorrara.admobsdk.presentation.ui.native_.presentation

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.dorrara.admobsdk.utils.Constant.customLogEvent
import kotlinx.coroutines.launch

class IronSourceNativeAdListener(
    private val adUnitId: String,
    private val model: NativeAdViewModel,
    private val adPosition: String,
    private val onAdFailed: (String) -> Unit,
    private val reload: Boolean,
    private val reloadCount: Int,
    private val reloadTime: Int,
    private val context: Context,
    private val preload: Boolean,
    private val admobPriority: Int,
    private val isAppLovinIronSourceEnabled: Boolean,
    private val appLovinPriority: Int,
    private val ironSourceNativeAdKey: String,
    private val ironSourcePriority: Int,
    private val onAdLoaded: () -> Unit,
    private val nativeAdId: Int,
    private val onAdClose: (String, Int, String, Boolean, ) -> Unit,
): LevelPlayNativeAdListener {
    /**
     * Class-wide state: the flag belongs to the class rather than to an instance, so the
     * impression data listener is added only on the first impression any instance receives.
     */
    private companion object {
        private var impressionListenerAdded = false
    }

    override fun onAdClicked(
        ad: LevelPlayNativeAd?,
        info: AdInfo?
    ) {
        Log.i(
            "IronSource_Native",
            "IronSource NativeAd -> onAdClicked: $ad ",
        )
        customLogEvent(
            "ironsource_native_ad_on_ad_clicked",
            adUnitId,
            "ironsource"
        )
    }

    override fun onAdImpression(
        ad: LevelPlayNativeAd?,
        info: AdInfo?
    ) {
        Log.i(
            "IronSource_Native",
            "IronSourceNativeAd -> onAdImpression: $ad ",
        )
        customLogEvent(
            "ironsource_native_ad_on_ad_impression",
            adUnitId,
            "ironsource"
        )
        if (!impressionListenerAdded) {
            impressionListenerAdded = true
            IronSource.addImpressionDataListener(IronSourceNativeImpressionListener())
        }

    }

    override fun onAdLoadFailed(
        ad: LevelPlayNativeAd?,
        error: IronSourceError?
    ) {
        // Clearing the loaded flag before logging means readers never see a stale true for this
        // slot, even while the failure is still being reported.
        model.isAdLoaded[adPosition] = false
        Log.i(
            "IronSource_Native",
            "IronSourceNative Ad onAdFailedToLoad $error",
        )

        model.nativeAdFailedToLoad = true
        model.isAdLoaded[adPosition] = false
        // Both parts come from the nullable error, so a null error yields the text "null null",
        // and the event name below ends in "_null".
        onAdFailed("${error?.errorMessage} ${error?.errorCode}")
        customLogEvent(
            "ironsource_native_ad_load_failed_${error?.errorCode}",
            adUnitId,
            "ironsource"
        )
    }

    override fun onAdLoaded(
        ad: LevelPlayNativeAd?,
        info: AdInfo?
    ) {
        // These three flags must be set together: loaded true, loading false and canRequest true
        // allow the next request for this slot to go ahead.
        model.isAdLoaded[adPosition] = true
        model.isLoading[adPosition] = false
        model.canRequest[adPosition] = true
        // Uses an identity check so that the previous ad is destroyed only when a different
        // instance arrives. This must run before the assignment below, or the old reference would
        // be lost without being destroyed.
        if (model.ironSourceNativeAd !== ad) model.ironSourceNativeAd?.destroyAd()
        customLogEvent(
            "ironsource_native_ad_on_ad_loaded",
            adUnitId,
            "ironsource"
        )

        model.ironSourceNativeAd = ad


        // All four conditions must hold. For example, reloadCount 3, currentReloadCount 1 and no
        // reloadJob (null counts as not active) start a job. A job that is still active blocks a
        // second one, so repeated loads do not stack reload coroutines.
        if (reload && reloadCount > 0 && model.currentReloadCount < reloadCount && model.reloadJob?.isActive != true) {
            // Runs in viewModelScope, so the job is cancelled when the model is cleared. Every
            // constructor value is forwarded, so the reload reuses this slot's configuration.
            model.reloadJob = model.viewModelScope.launch(
                block = {
                    model.reloadIronSourceNativeAd(
                        reloadCount = reloadCount,
                        reloadTime = reloadTime,
                        adPosition = adPosition,
                        context = context,
                        adUnitId = adUnitId,
                        preload = preload,
                        admobPriority = admobPriority,
                        isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                        appLovinPriority = appLovinPriority,
                        ironSourceNativeAdKey = ironSourceNativeAdKey,
                        ironSourcePriority = ironSourcePriority,
                        reload = reload,
                        onAdLoaded = onAdLoaded,
                        onAdFailed = onAdFailed,
                        nativeAdId = nativeAdId,
                        onAdClose = onAdClose
                    )
                }
            )
        }

    }

}
