/*
 * Hosts the ad SDK's composables on one screen so tests can drive them. onCreate starts the SDK
 * initializer and builds a purchase view model over GoogleIAPRepository. It then sets a Compose
 * column holding the purchase screen, an interstitial slot wrapping a Continue button and a small
 * native slot. Two public fields record callback results, the initializer outcome and the last
 * interstitial close, so tests read them through ActivityScenario.onActivity after running the
 * looper. A remembered loading flag starts true, so the loading overlay is drawn over the column
 * from the first frame.
 */
package com.dorrara.admobsdk

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.dorrara.admobsdk.applovin.in_app_purchase.data.remote.GoogleIAPRepository
import com.dorrara.admobsdk.applovin.in_app_purchase.presentation.ui.PurchaseScreen
import com.dorrara.admobsdk.applovin.in_app_purchase.presentation.viewmodel.PurchaseViewModel
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingBox
import com.dorrara.admobsdk.domain.model.type.NativeAdType
import com.dorrara.admobsdk.presentation.ui.initialization.AdMobInitializer
import com.dorrara.admobsdk.presentation.ui.interstitial.InterstitialAdComposable
import com.dorrara.admobsdk.presentation.ui.native_.ad.NativeAdComposable

/**
 * The host's part, as an app that bundles the SDK would write it: start the SDK, then show the
 * purchase screen with the "PUZZLE" loading overlay over it while an ad would load, one native
 * slot under it, and a "Continue" action behind the SDK's interstitial slot that goes on in
 * onAdClose once the ad is closed.
 */
class AdSdkExampleActivity : ComponentActivity() {
    /**
     * Null until the initializer calls back: "ok" on success, otherwise the value passed to
     * onFailure.
     */
    var initResult: String? = null
    /**
     * The ad unit id and the shown flag from the most recent onAdClose; null until the slot first
     * closes.
     */
    var interstitialClosed: Pair<String, Boolean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent, so whatever it does synchronously comes before the first
        // composition.
        AdMobInitializer(this, onSuccess = { initResult = "ok" }, onFailure = { initResult = it })
        // Constructed directly rather than through a ViewModelProvider, so a new one is made on
        // every onCreate.
        val purchaseViewModel = PurchaseViewModel(GoogleIAPRepository(this))
        setContent {
            // The MutableState itself is passed to LoadingBox below, so LoadingBox can change it;
            // remember keeps it across recompositions.
            val isLoading = remember { mutableStateOf(true) }
            Column {
                Text("Remove ads")
                PurchaseScreen(purchaseViewModel)
                // Priority -1 for the other networks leaves them out, as in the priority test. The
                // trailing content receives the slot's action, which the Continue button invokes.
                // onAdClose keeps only the unit id and the shown flag.
                InterstitialAdComposable(
                    adUnitId = "example-inter", interstitialAdId = 1, admobPriority = 0, adPosition = "example",
                    context = this@AdSdkExampleActivity, reload = false, preload = false, isVisible = true,
                    loadingBar = "BASIC", appLovinPriority = -1, ironSourcePriority = -1, appLovinInterId = "",
                    interstitialCounter = 1, isAppLovinIronSourceEnabled = false, globalAdTarget = true,
                    countryTargeting = emptyList(), continentTargeting = emptyList(),
                    onAdLoaded = {}, onAdFailed = {}, onAdFailedToShowFullScreenContent = {},
                    onAdClose = { id, _, _, shown -> interstitialClosed = id to shown }
                ) { action -> Button(onClick = action) { Text("Continue") } }
                // A small native layout with fixed hex colours, no reloads and no fallback ad.
                NativeAdComposable(
                    adUnitId = "example-native", nativeAdId = 1, nativeAdTypes = NativeAdType.Small,
                    adPosition = "example-native", reload = false, admobPriority = 0, appLovinPriority = -1,
                    reloadCount = 0, reloadTime = 0, preload = false, fallbackAd = false, isVisible = true,
                    paddingFromTopBottom = 4, isShimmerDark = false, spaceFromTopBottom = false,
                    backgroundColor = "#FFFFFF", titleColor = "#000000", bodyColor = "#444444",
                    adTextBgColor = "#FFC107", adTextColor = "#000000", isAppLovinIronSourceEnabled = false,
                    ironSourcePriority = -1, applovinNativeAdKey = "", nativeBorder = false,
                    nativeBorderColor = "#000000", callToActionViewTextColor = "#FFFFFF",
                    callToActionViewButtonColor = "#3F51B5", globalAdTarget = true,
                    countryTargetingNativeAd = emptyList(), continentTargetingNativeAd = emptyList(),
                    onAdLoaded = {}, onAdFailed = {}, onAdClose = { _, _, _, _ -> }
                )
            }
            // Declared after the Column, so it draws on top, and only while isLoading is true.
            if (isLoading.value) LoadingBox(isLoading, "PUZZLE")
        }
    }
}
