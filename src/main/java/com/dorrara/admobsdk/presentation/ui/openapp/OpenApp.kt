/*
 * Shows an app-open ad from Compose: when preload is set, the view model is asked once to load the
 * ad with the given unit, priorities, keys and callbacks. The content slot gets an action that
 * shows the ad, and a loading box is drawn while the model reports loading.
 */
package com.dorrara.admobsdk.presentation.ui.openapp

import android.app.Activity
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingBox
import com.dorrara.admobsdk.presentation.ui.openapp.presentation.AppOpenAdViewModel

/**
 * By default the view model comes from viewModel(), so recompositions reuse the same instance.
 */
@Composable
fun OpenAppAds(
    model: AppOpenAdViewModel = viewModel(),
    modifier: Modifier = Modifier,
    adUnitId: String, //ADUNT ID Of OPEN APP
    appOpenAdId: Int, //APP OPEN AD ID
    adPosition: String,
    reload: Boolean,
    preload: Boolean,
    loadingBar: String,

    isAppLovinIronSourceEnabled: Boolean,
    appLovinPriority: Int,
    admobPriority: Int,
    ironSourcePriority: Int,
    ironSourceInterKey: String,
    appLovinOpenAppKey: String,

    onAdLoaded: () -> Unit,
    onAdFailed: (error: String) -> Unit,
    onAdFailedToShowFullScreenContent: () -> Unit,
    onAdClose: (type : String, id : Int, adUnitId : String, isAdmob : Boolean) -> Unit,
    content: @Composable (() -> Unit) -> Unit,
) {
    // The cast throws if the composition is not hosted by an Activity.
    val context = LocalContext.current as Activity
    // Keyed on Unit, this runs once per entry into composition, not on each recomposition.
    LaunchedEffect(Unit) {
        Log.i("AppOpenAd", "App Open Ad Content Setup")
        if (preload) {
            model.loadAd(context,
                adUnitId,
                reload,
                appOpenAdId,
                isAppLovinIronSourceEnabled,
                adPosition = adPosition,
                appLovinPriority = appLovinPriority,
                admobPriority = admobPriority,
                ironSourcePriority = ironSourcePriority,
                ironSourceInterKey = ironSourceInterKey,
                appLovinOpenAppKey = appLovinOpenAppKey,
                onAdLoaded,
                onAdFailed,
                onAdFailedToShowFullScreenContent,
                onAdClose)
        }
    }

    // Calling the passed lambda runs showAd with the same Activity.
    content {
        model.showAd(context)
    }

    // Reading value during composition makes this check rerun when the loading state changes.
    if (model.isLoading.value) {
        LoadingBox(model.isLoading, loadingBar)
    }

}
