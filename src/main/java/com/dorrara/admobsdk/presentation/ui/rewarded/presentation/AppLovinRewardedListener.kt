/*
 * Forwards AppLovin MAX rewarded ad events to the same RewardedAdViewModel flags and caller
 * callbacks that the AdMob path uses, logging an analytics event for each. A successful load marks
 * the ad ready and records adLoadTime. A failed load either ends a pending show through
 * onAdClose(false) or reports the error through onAdFailed. Revenue reporting starts when the ad
 * is displayed. Hiding the ad calls onAdClose with true; if reload and isAppLovinIronSourceEnabled
 * are both set, the view model then loads the next AppLovin ad with the same settings.
 */
package com.dorrara.admobsdk.presentation.ui.rewarded.presentation

import android.content.Context
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.dorrara.admobsdk.appflyer.initialize.AppFlyerInitialize
import com.dorrara.admobsdk.utils.Constant

class AppLovinRewardedListener(
    private val onAdLoaded: () -> Unit,
    private val viewModel: RewardedAdViewModel,
    private val adUnitId: String,
    private val onAdClose: (String, Int, String, Boolean) -> Unit,
    private val appLovinInterId: String,
    private val rewardedAdId: Int,
    private val adPosition: String,
    private val reload: Boolean,
    private val isAppLovinIronSourceEnabled: Boolean,
    private val context: Context,
    private val admobPriority: Int,
    private val appLovinPriority: Int,
    private val ironSourcePriority: Int,
    private val onAdFailed: (String) -> Unit,
    private val onAdFailedToShowFullScreenContent: () -> Unit
) : MaxRewardedAdListener {

    override fun onAdClicked(p0: MaxAd) {
        viewModel._isLoading.value = false
        Log.i("Rewarded_Priority", "AppLovin onAdClicked")
        Constant.customLogEvent("applovin_rewarded_ad_on_ad_clicked", adUnitId, "applovin")
    }

    /**
     * A display failure clears _forShow so no show stays pending, then notifies the caller through
     * onAdFailedToShowFullScreenContent. isAdLoaded is left unchanged here.
     */
    override fun onAdDisplayFailed(p0: MaxAd, p1: MaxError) {
        viewModel._isLoading.value = false
        viewModel._forShow.value = false
        onAdFailedToShowFullScreenContent()
        Log.i("Rewarded_Priority", "AppLovin onAdDisplayFailed")
        Constant.customLogEvent("applovin_rewarded_ad_display_failed_${p1.code}",adUnitId, "applovin")
    }

    override fun onAdDisplayed(p0: MaxAd) {
        viewModel._isLoading.value = false
        // The revenue listener is set on the view model's maxRewardedAd when the ad is displayed.
        // If that field is null, no revenue is logged for this impression.
        viewModel.maxRewardedAd?.setRevenueListener { 
            AppFlyerInitialize.logRevenueAppLovinData(it, "Rewarded") }
        Log.i("Rewarded_Priority", "AppLovin onAdDisplayed")
        Constant.customLogEvent("applovin_rewarded_ad_on_ad_displayed", adUnitId, "applovin")
    }

    override fun onAdHidden(p0: MaxAd) {
        viewModel._isLoading.value = false
        Log.i("Rewarded_Priority", "AppLovin onAdHidden")
        // The close reports appLovinInterId as the unit, not adUnitId, and passes true because the
        // ad was shown.
        onAdClose(appLovinInterId, rewardedAdId, adPosition, true)
        Constant.customLogEvent("applovin_rewarded_ad_on_ad_hidden", adUnitId, "applovin")
        // The reload needs both reload and isAppLovinIronSourceEnabled to be true. Unlike the
        // AdMob path, an empty adUnitId is not checked here.
        if (reload && isAppLovinIronSourceEnabled) {
            Log.i("Rewarded_Priority", "AppLovin Reloading Ad")
            viewModel.loadAppLovin(
                context = context,
                adUnitId = adUnitId,
                adPosition = adPosition,
                admobPriority = admobPriority,
                isAppLovinIronSourceEnabled = isAppLovinIronSourceEnabled,
                appLovinInterId = appLovinInterId,
                appLovinPriority = appLovinPriority,
                ironSourcePriority = ironSourcePriority,
                reload = reload,
                onAdLoaded = onAdLoaded,
                onAdFailed = onAdFailed,
                onAdFailedToShowFullScreenContent = onAdFailedToShowFullScreenContent,
                rewardedAdId = rewardedAdId,
                onAdClose = onAdClose
            )
        }
    }

    override fun onAdLoadFailed(p0: String, p1: MaxError) {
        viewModel.isAdLoaded = false
        viewModel._adReadyToShow.value = false
        viewModel._isAdLoading.value = false
        // A pending show ends through onAdClose with false instead of onAdFailed. Otherwise
        // onAdFailed receives the MAX error message.
        if (viewModel._forShow.value) {
            viewModel._forShow.value = false
            onAdClose(adUnitId, rewardedAdId, adPosition, false)
        } else {
            onAdFailed(p1.message)
        }
        // The MAX error code is added to the event name; for example, code 204 gives
        // applovin_rewarded_ad_load_failed_204.
        Constant.customLogEvent("applovin_rewarded_ad_load_failed_${p1.code}", adUnitId, "applovin")
        Log.i("Rewarded_Priority", "AppLovin onAdLoadFailed")
    }

    override fun onAdLoaded(p0: MaxAd) {
        onAdLoaded.invoke()
        Log.i("Rewarded_Priority", "AppLovin onAdLoaded")
        viewModel.isAdLoaded = true
        // adLoadTime is stored in epoch milliseconds, the same unit the AdMob load path uses.
        viewModel.adLoadTime = System.currentTimeMillis()
        onAdLoaded.invoke()
        viewModel._adReadyToShow.value = true
        viewModel._isAdLoading.value = false
        viewModel._forShow.value = true
        Constant.customLogEvent("applovin_rewarded_ad_on_ad_loaded", adUnitId, "applovin")
    }

    /**
     * The MaxReward is not read here. The callback only resets _isLoading and records the event.
     */
    override fun onUserRewarded(p0: MaxAd, p1: MaxReward) {
        viewModel._isLoading.value = false
        Log.i("Rewarded_Priority", "AppLovin onUserRewarded")
        Constant.customLogEvent("applovin_rewarded_ad_user_rewarded", adUnitId, "applovin")
    }
}
