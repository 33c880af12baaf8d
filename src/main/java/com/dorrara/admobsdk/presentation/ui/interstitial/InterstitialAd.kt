package com.dorrara.admobsdk.presentation.ui.interstitial

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dorrara.admobsdk.data.remote.connection.isConnected
import com.dorrara.admobsdk.domain.model.country.inter.ContinentTargetingInterAd
import com.dorrara.admobsdk.domain.model.country.inter.CountryTargetingInterAd
import com.dorrara.admobsdk.presentation.ui.ad.AdWrapper
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingBox
import com.dorrara.admobsdk.presentation.ui.interstitial.presentation.InterstitialAdViewModel
import com.dorrara.admobsdk.utils.country.shouldDisplayInterAd

/**
 * Composable function for displaying an Interstitial Ad.
 *
 * This function loads and shows an interstitial ad when specific conditions
 * are met, such as network connectivity or ad frequency counters.
 *
 * @param adUnitId The Ad Unit ID for the AdMob interstitial ad.
 * @param context The application or activity context, needed for ad loading.
 * @param isVisible Boolean flag indicating whether the ad view should be visible.
 * @param interstitialCounter Number representing how often the interstitial ad should be shown.
 * @param model The view model managing the ad state and logic.
 * @param onAdLoaded Callback to execute when the ad is successfully loaded.
 * @param onAdFailed Callback to execute when the ad fails to load. The error message is passed as a String.
 * @param onAdFailedToShowFullScreenContent Callback to execute when the ad fails to show full screen content.
 */

@Composable
fun InterstitialAd(
    model: InterstitialAdViewModel = viewModel(),
    adUnitId: String,
    interstitialAdId:Int,
    admobPriority:Int,
    adPosition:String,
    context: Context,
    reload: Boolean,
    preload: Boolean,
    isVisible: Boolean,
    loadingBar:String,
    interstitialCounter: Int,
    isAppLovinIronSourceEnabled:Boolean,
    appLovinInterId:String,
    appLovinPriority:Int,
    ironSourcePriority:Int,
    globalAdTarget:Boolean,
    countryTargeting: List<CountryTargetingInterAd>,
    continentTargeting: List<ContinentTargetingInterAd>,
    onAdLoaded: () -> Unit = {},
    onAdFailed: (String) -> Unit = {},
    onAdFailedToShowFullScreenContent: () -> Unit,
    onAdClose: (String,Int,String,Boolean) -> Unit,
    content: @Composable (() -> Unit) -> Unit
) {
    if (isVisible) {
        // Keyed on Unit, so this logs once when the visible branch enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            Log.i("InterstitialAd_Priority", "Interstitial Ad Content Setup -> AppLovinPriority: $appLovinPriority & IronSourcePriority: $ironSourcePriority")
            // Counters and ads live in AdWrapper.interstitialViewModel rather than in model. Every
            // use of this composable shares that state, keyed by adPosition.
            Log.i("AdWrapper", "InterstitialAd: ViewModel ${AdWrapper.interstitialViewModel}")
        }
        // The lambda passed to content is the action. Nothing in it runs until the caller invokes
        // it, so the checks and counting happen once per invocation, not once per recomposition.
        content {
            when {
                // Both early exits return before the counter is read. An offline call or a blank
                // id does not advance this position's count, and the caller still gets onAdClose
                // with false.
                !isConnected(context) -> {
                    onAdClose("No Ad Unit Id Found",interstitialAdId,adPosition,false)
                    return@content
                }

                adUnitId.isBlank() -> {
                    Log.i("pppppp", "ad Id is blank.")
                    onAdClose("No Ad Unit Id Found",interstitialAdId,adPosition,false)
                    return@content
                }
            }
            // getOrPut stores 0 for a new position, and the value is read before the increment.
            // With interstitialCounter 3 and nothing else changing the counter, calls read 0, 1
            // and 2 and skip the ad. The fourth reads 3 and takes the show branch. A counter of 0
            // or less always shows.
            val adCounter = AdWrapper.interstitialViewModel.adCounter.getOrPut(adPosition) { 0 } // Gets the current count for this position, or 0 if not set
            // The show branch needs an Activity context. With any other context it calls
            // onAdClose with false and shows nothing.
            if (adCounter <  interstitialCounter) {
                // Increment the counter for this position's ad
                AdWrapper.interstitialViewModel.incrementAdCounter(adPosition)
                // One call before the target, load the ad so the next call can show it
                if((interstitialCounter - adCounter)==(1)){
                    if (isVisible) {
                        if(globalAdTarget){
                            AdWrapper.interstitialViewModel.loadAd(
                                context,adUnitId,interstitialAdId,adPosition,admobPriority,isAppLovinIronSourceEnabled,appLovinInterId,appLovinPriority,ironSourcePriority,
                                interstitialCounter,reload,preload,onAdLoaded,onAdFailed,onAdFailedToShowFullScreenContent,onAdClose,onAdClose
                            )
                        }else if(!globalAdTarget){
                            if (shouldDisplayInterAd(countryTargeting,continentTargeting,context)) {
                                AdWrapper.interstitialViewModel.loadAd(
                                    context,adUnitId,interstitialAdId,adPosition,admobPriority,isAppLovinIronSourceEnabled,appLovinInterId,appLovinPriority,ironSourcePriority,
                                    interstitialCounter,reload,preload,onAdLoaded,onAdFailed,onAdFailedToShowFullScreenContent,onAdClose,onAdClose
                                )
                            }else{
                                Log.i("TARGET", "Ad is not allowed to be displayed for this region")
                            }
                        }
                    }else{
                        // Continue without showing the ad
                        onAdClose(adUnitId,interstitialAdId,adPosition,false)
                    }
                }
                // Continue without showing the ad
                onAdClose(adUnitId,interstitialAdId,adPosition,false)
            } else {
                val activity = context as? Activity ?: run {
                    onAdClose(adUnitId,interstitialAdId,adPosition,false)
                    return@content
                }
                // Once the target is reached, prepare this position for showing the ad
                AdWrapper.interstitialViewModel.setForShow(adPosition)
                // Show the ad immediately if it is ready or loaded
                AdWrapper.interstitialViewModel.showAd(
                    activity,adUnitId,interstitialAdId,appLovinInterId,admobPriority,appLovinPriority,ironSourcePriority,isAppLovinIronSourceEnabled,adPosition,
                    preload,reload,onAdLoaded,onAdFailed,onAdFailedToShowFullScreenContent,onAdClose,
                    interstitialCounter,onAdClose)
                // A load is requested right after showAd for the same position. When
                // globalAdTarget is false, the region lists decide whether that load happens.
                if (isVisible) {
                    if(globalAdTarget){
                        AdWrapper.interstitialViewModel.loadAd(
                            context,adUnitId,interstitialAdId,adPosition,admobPriority,isAppLovinIronSourceEnabled,appLovinInterId,appLovinPriority,ironSourcePriority,
                            interstitialCounter,reload,preload,onAdLoaded,onAdFailed,onAdFailedToShowFullScreenContent,onAdClose,onAdClose
                        )
                    }else if(!globalAdTarget){
                        // A disallowed region only logs here. This path does not call onAdClose.
                        if (shouldDisplayInterAd(countryTargeting,continentTargeting,context)) {
                            AdWrapper.interstitialViewModel.loadAd(
                                context,adUnitId,interstitialAdId,adPosition,admobPriority,isAppLovinIronSourceEnabled,appLovinInterId,appLovinPriority,ironSourcePriority,
                                interstitialCounter,reload,preload,onAdLoaded,onAdFailed,onAdFailedToShowFullScreenContent,onAdClose,onAdClose
                            )
                        }else{
                            Log.i("TARGET", "Ad is not allowed to be displayed for this region")
                        }
                    }
                }
            }
        }
        // Loading indicator while an ad is loading
        if (AdWrapper.interstitialViewModel._isLoading.value) {
            Log.i("INTERSTITIAL", "InterstitialAd: isLoading: ${AdWrapper.interstitialViewModel._isLoading} ")
            LoadingBox(AdWrapper.interstitialViewModel._isLoading,loadingBar)
        }
    }else{
        // A hidden ad still closes through onAdClose with false, so the caller's flow continues
        // without an ad.
        content {
            onAdClose("No Ad Unit Id Found",interstitialAdId,adPosition,false)
        }
    }

}
