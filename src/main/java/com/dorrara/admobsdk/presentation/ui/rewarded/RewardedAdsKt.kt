/*
 * Loads and shows a rewarded ad through RewardedAdViewModel, and hands the caller a trigger lambda
 * that shows it. When isVisible is false, the trigger only reports a close with a false flag. With
 * preload, the ad is loaded once in a LaunchedEffect. Without preload, the load is issued inside
 * the trigger, right after showAd. Either load path skips region checks when globalAdTarget is set
 * and otherwise asks shouldDisplayInterAd with the country and continent lists. While
 * model.isLoading is true, a LoadingBox is drawn.
 */
@file:JvmName("RewardedAdsKt")

package com.dorrara.admobsdk.presentation.ui.rewarded

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dorrara.admobsdk.data.remote.connection.isConnected
import com.dorrara.admobsdk.domain.model.country.inter.ContinentTargetingInterAd
import com.dorrara.admobsdk.domain.model.country.inter.CountryTargetingInterAd
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingBox
import com.dorrara.admobsdk.presentation.ui.rewarded.presentation.RewardedAdViewModel
import com.dorrara.admobsdk.utils.country.shouldDisplayInterAd

/**
 * onAdClose receives a message, rewardedAdId, adPosition and a boolean, and every early exit below
 * passes false. The content slot receives the trigger lambda and decides when to call it, so
 * nothing is shown until the caller invokes it.
 */
@Composable
fun RewardedAdView(
    model: RewardedAdViewModel = viewModel(),
    modifier: Modifier = Modifier,
    adUnit: String,
    adPosition: String,
    reload:Boolean,
    preload:Boolean,
    isVisible: Boolean,
    loadingBar:String,
    admobPriority:Int,
    appLovinPriority:Int,
    ironSourcePriority:Int,
    isAppLovinIronSourceEnabled: Boolean,
    appLovinRewardedKey: String,
    globalAdTarget: Boolean,
    countryTargeting:List<CountryTargetingInterAd>,
    continentTargeting:List<ContinentTargetingInterAd>,
    rewardedAdId:Int,
    onAdClose: (String,Int,String,Boolean) -> Unit,
    onAdLoaded:()->Unit={},
    onAdFailed:(String)->Unit={},
    onAdFailedToShowFullScreenContent:()->Unit,
    onRewardedCallBack:(Int,String)->Unit,
    content: @Composable (() -> Unit) -> Unit = {},
) {
    if (isVisible){
        val context= LocalContext.current
        // Keyed on Unit, so the priority line is logged once each time this branch enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit){ Log.i("RewardedAd_Priority",
            "RewardedAd Ad Content Setup -> AdmobPriority:$admobPriority AppLovinPriority: $appLovinPriority & IronSourcePriority: $ironSourcePriority"
        )}
        // The isVisible test repeats the outer one, so only preload decides here.
        if (preload && isVisible){
            // Keyed on isVisible, the load restarts whenever this branch re-enters composition,
            // for example after isVisible goes false and back to true.
            LaunchedEffect(isVisible) {
                // With globalAdTarget true the load happens whatever the lists hold; loadAd still
                // receives the lists and the flag.
                if (globalAdTarget){
                    model.loadAd(
                        context = context, adUnitId = adUnit, adPosition =adPosition, reload =reload, admobPriority=admobPriority,
                        isAppLovinIronSourceEnabled =isAppLovinIronSourceEnabled, appLovinInterId=appLovinRewardedKey, appLovinPriority=appLovinPriority, ironSourcePriority=ironSourcePriority, globalAdTarget=globalAdTarget,
                        countryTargeting, continentTargeting, onAdLoaded=onAdLoaded,
                        onAdFailed = onAdFailed,
                        onAdFailedToShowFullScreenContent=onAdFailedToShowFullScreenContent,
                        rewardedAdId = rewardedAdId, onAdClose=onAdClose
                    )
                    return@LaunchedEffect
                }else{
                    // When the region check fails, no load is issued and only a log line is
                    // written; onAdFailed is not called.
                    if(  shouldDisplayInterAd(
                            countryTargeting=countryTargeting, continentTargeting=continentTargeting,context = context)){
                        model.loadAd(
                            context = context, adUnitId = adUnit, adPosition =adPosition, reload =reload, admobPriority=admobPriority,
                            isAppLovinIronSourceEnabled =isAppLovinIronSourceEnabled, appLovinInterId=appLovinRewardedKey, appLovinPriority=appLovinPriority, ironSourcePriority=ironSourcePriority, globalAdTarget=globalAdTarget,
                            countryTargeting, continentTargeting, onAdLoaded=onAdLoaded,
                            onAdFailed = onAdFailed,
                            onAdFailedToShowFullScreenContent=onAdFailedToShowFullScreenContent,
                            rewardedAdId = rewardedAdId, onAdClose=onAdClose
                        )
                        return@LaunchedEffect
                    }else{
                        Log.i("TARGET","Ad is not allowed to be displayed for this region")
                    }
                }
            }
        }
        // This body runs only when the caller invokes the lambda passed to content, not during
        // composition.
        content{
            // Offline, the trigger reports a close with false and neither shows nor loads; the
            // message is the same as in the blank-id case.
            if (!isConnected(context)){
                onAdClose("No Ad Unit Id Found",rewardedAdId,adPosition,false)
                return@content
            }

            // isBlank also catches ids made only of whitespace, such as "  ".
            if (adUnit.isBlank()){
                Log.i("pppppp","ad Id is blank.")
                onAdClose("No Ad Unit Id Found",rewardedAdId,adPosition,false)
                return@content
            }
            // setForShow is called on the model before showAd in the same trigger call.
            model.setForShow()
            // Precondition: the composition's context must be an Activity, otherwise this cast
            // throws ClassCastException.
            val mActivity = (context as Activity)
            model.showAd(
                context = mActivity, adUnitId = adUnit, rewardedAdId = rewardedAdId, adPosition = adPosition,
                onRewardedCallBack = onRewardedCallBack, onAdFailed = onAdFailed,
                onAdClose = onAdClose
            )
            // Without preload, loadAd is issued only after showAd has been called in the same
            // trigger call. isVisible was captured as true when this lambda was built in the
            // visible branch.
            if (!preload && isVisible){
                if (globalAdTarget){
                    model.loadAd(
                        context = context, adUnitId = adUnit, adPosition =adPosition, reload =reload, admobPriority=admobPriority,
                        isAppLovinIronSourceEnabled =isAppLovinIronSourceEnabled, appLovinInterId=appLovinRewardedKey, appLovinPriority=appLovinPriority, ironSourcePriority=ironSourcePriority, globalAdTarget=globalAdTarget,
                        countryTargeting, continentTargeting, onAdLoaded=onAdLoaded,
                        onAdFailed = onAdFailed,
                        onAdFailedToShowFullScreenContent=onAdFailedToShowFullScreenContent,
                        rewardedAdId = rewardedAdId, onAdClose=onAdClose
                    )
                    return@content
                }else{
                    // This uses the same region gate as the preload path, so a refused region gets
                    // neither a show-time load nor a callback.
                    if(  shouldDisplayInterAd(
                            countryTargeting=countryTargeting, continentTargeting=continentTargeting,context = context)){
                        model.loadAd(
                            context = context, adUnitId = adUnit, adPosition =adPosition, reload =reload, admobPriority=admobPriority,
                            isAppLovinIronSourceEnabled =isAppLovinIronSourceEnabled, appLovinInterId=appLovinRewardedKey, appLovinPriority=appLovinPriority, ironSourcePriority=ironSourcePriority, globalAdTarget=globalAdTarget,
                            countryTargeting, continentTargeting, onAdLoaded=onAdLoaded,
                            onAdFailed = onAdFailed,
                            onAdFailedToShowFullScreenContent=onAdFailedToShowFullScreenContent,
                            rewardedAdId = rewardedAdId, onAdClose=onAdClose
                        )
                        return@content
                    }else{
                        Log.i("TARGET","Ad is not allowed to be displayed for this region")
                    }
                }
            }
        }
        // isLoading is read during composition; LoadingBox is given model._isLoading and the
        // loadingBar value.
        if (model.isLoading){
            LoadingBox(model._isLoading,loadingBar)
        }
    }else{
        // When hidden, the trigger only reports a close with false, without loading or showing
        // anything.
        content{
            onAdClose("No Ad Unit Id Found",rewardedAdId,adPosition,false)
        }
    }
}
