/*
 * Handles AppLovin MAX rewarded-ad events for the rewarded interstitial slot and mirrors them onto
 * the view model flags the AdMob callbacks also use. A successful load marks the ad ready, records
 * the load time and clears any pending show request. A failed load either closes a pending show or
 * reports the error. When the ad is hidden it calls onClose. If reload is set, it then asks
 * viewModel.loadAppLovin for another ad with the same settings, or reports failure when the
 * AppLovin/ironSource flag is off. Every event is logged and sent to Constant.customLogEvent under
 * the "applovin" label.
 */
package com.dorrara.admobsdk.presentation.ui.interstitial_rewarded.presentation

import android.content.Context
import android.util.Log

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.dorrara.admobsdk.domain.model.country.inter.ContinentTargetingInterAd
import com.dorrara.admobsdk.domain.model.country.inter.CountryTargetingInterAd
import com.dorrara.admobsdk.utils.Constant

class AppLovinRewardedListener(
    private val onLoaded: () -> Unit,
    private val viewModel: InterstitialRewardedAdViewModel,
    private val adUnitId: String,
    private val onClose: (adUnitId: String, interstitialRewardedAdId: Int, adPosition: String, adDisplayed:Boolean) -> Unit,
    private val appLovinRewardedAdKey: String,
    private val interstitialRewardedAdId: Int,
    private val adPosition: String,
    private val reload: Boolean,
    private val isAppLovinIronSourceEnabled: Boolean,
    private val context: Context,
    private val admobPriority: Int,
    private val ironSourcePriority: Int,
    private val globalAdTarget: Boolean,
    private val countryTargeting: List<CountryTargetingInterAd>,
    private val continentTargeting: List<ContinentTargetingInterAd>,
    private val onFailed: (message: String) -> Unit,
    private val onFailedToShow: () -> Unit
): MaxRewardedAdListener{

    override fun onAdClicked(ad: MaxAd) {
        viewModel._isLoading.value = false
        Log.i("InterRewarded_Priority", "AppLovin : onAdClicked -> ${ad.toString()}")
        Constant.customLogEvent(
            "applovin_inter_re_on_ad_clicked",
            adUnitId,
            "applovin"
        )
    }

    override fun onAdDisplayFailed(ad: MaxAd, maxError: MaxError) {
        viewModel._isLoading.value = false
        // After clearing the show request this path calls both onFailed and onFailedToShow. The
        // AdMob failed-show path calls only onFailedToShow.
        viewModel._forShow.value = false
        onFailed(maxError.message)
        onFailedToShow()
        Log.i("InterRewarded_Priority", "AppLovin : onAdDisplayFailed -> ${ad.toString()}")
        Constant.customLogEvent(
            "applovin_inter_re_ad_display_fail_${maxError.code}",
            adUnitId,
            "applovin"
        )
    }

    override fun onAdDisplayed(ad: MaxAd) {
        viewModel._isLoading.value = false
        viewModel.maxRewardedAd?.setRevenueListener {
        }
        Log.i("InterRewarded_Priority", "AppLovin : onAdDisplayed -> ${ad.toString()}")
        Constant.customLogEvent(
            "applovin_inter_re_ad_displayed",
            adUnitId,
            "applovin"
        )
    }

    override fun onAdHidden(ad: MaxAd) {
        viewModel._isLoading.value = false
        Log.i("InterRewarded_Priority", "AppLovin : onAdHidden -> ${ad.toString()}")
        // onClose receives appLovinRewardedAdKey as its first argument. The log and the reload use
        // adUnitId instead.
        onClose(
            appLovinRewardedAdKey,
            interstitialRewardedAdId,
            adPosition,
            true
        )
        Constant.customLogEvent(
            "applovin_inter_re_ad_on_ad_hidden",
            adUnitId,
            "applovin"
        )
        // The values go back into loadAppLovin in these positions: adUnitId as
        // appLovinRewardedInterstitialUnitId and appLovinRewardedAdKey as appLovinInterId. Unlike
        // the AdMob dismissal, no empty-ID check guards this reload.
        if (reload) {
            if (isAppLovinIronSourceEnabled) {
                viewModel.loadAppLovin(
                    context = context,
                    appLovinRewardedInterstitialUnitId = adUnitId,
                    adPosition = adPosition,
                    admobPriority = admobPriority,
                    reload = reload,
                    isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                    appLovinInterId = appLovinRewardedAdKey,
                    transitionAdIndex = interstitialRewardedAdId,
                    ironSourcePriority = ironSourcePriority,
                    globalAdTarget = globalAdTarget,
                    countryTargeting = countryTargeting,
                    continentTargeting = continentTargeting,
                    onLoaded = onLoaded,
                    onFailed = onFailed,
                    onFailedToShow = onFailedToShow,
                    interstitialRewardedAdId = interstitialRewardedAdId,
                    onClose = onClose
                )
            } else {
                // With reload on but isAppLovinIronSourceEnabled false, no load is attempted.
                // onFailed receives this fixed message after onClose has already run.
                onFailed("App Lovin And Iron Source is Not Enabled.")
            }
        }
    }

    /**
     * The adUnitId parameter shadows the property. this@AppLovinRewardedListener selects the
     * constructor's ID, while the log receives the ID from MAX and onFailed the MAX message.
     */
    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        viewModel._adReadyToShow.value = false
        viewModel._isAdLoading.value = false
        // Exactly one callback fires. A pending show is closed with adDisplayed false; otherwise
        // the MAX error message goes to onFailed.
        if (viewModel._forShow.value) {
            viewModel._forShow.value = false
            onClose(
                this@AppLovinRewardedListener.adUnitId,
                interstitialRewardedAdId,
                adPosition,
                false
            )
        } else {
            onFailed(maxError.message)
        }
        Log.i("InterRewarded_Priority", "AppLovin : onAdLoadFailed -> $adUnitId")
        Constant.customLogEvent(
            "applovin_inter_re_ad_load_failed_${maxError.code}",
            this@AppLovinRewardedListener.adUnitId,
            "applovin"
        )
    }

    override fun onAdLoaded(ad: MaxAd) {
        onLoaded()
        Log.i("InterRewarded_Priority", "AppLovin : onAdLoaded -> ${ad.toString()}")
        viewModel._adReadyToShow.value = true
        // A successful load cancels any pending show request, so a later load failure reports
        // through onFailed rather than onClose. AdMobLoadCallback leaves _forShow unchanged on
        // success.
        viewModel._forShow.value = false
        // Milliseconds since the epoch, set to the same field the AdMob load path uses.
        viewModel.adLoadTime = System.currentTimeMillis()
        viewModel._isAdLoading.value = false
        Constant.customLogEvent(
            "applovin_inter_re_ad_on_ad_loaded",
            adUnitId,
            "applovin"
        )
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        // Only the loading flag, the log and the event are touched; the MaxReward is not read.
        viewModel._isLoading.value = false
        Log.i("InterRewarded_Priority", "AppLovin : onUserRewarded -> ${ad.toString()}")
        Constant.customLogEvent(
            "applovin_inter_re_ad_user_rewarded",
            adUnitId,
            "applovin"
        )
    }
}
