package com.dorrara.admobsdk

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.dorrara.admobsdk.applovin.in_app_purchase.data.remote.GoogleIAPRepository
import com.dorrara.admobsdk.applovin.in_app_purchase.presentation.ui.PurchaseScreen
import com.dorrara.admobsdk.applovin.in_app_purchase.presentation.viewmodel.PurchaseViewModel
import com.dorrara.admobsdk.presentation.ui.components.loading.LoadingBox
import com.dorrara.admobsdk.presentation.ui.initialization.AdMobInitializer
import com.dorrara.admobsdk.presentation.ui.interstitial.presentation.InterstitialAdViewModel

/**
 * The host's part, as an app that bundles the SDK would write it: start the SDK, then show the
 * purchase screen with the "PUZZLE" loading overlay over it while an ad would load; an action
 * behind an interstitial slot continues in onAdClose once the ad is closed.
 */
class AdSdkExampleActivity : ComponentActivity() {
    var initResult: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdMobInitializer(this, onSuccess = { initResult = "ok" }, onFailure = { initResult = it })
        val purchaseViewModel = PurchaseViewModel(GoogleIAPRepository(this))
        setContent {
            val isLoading = remember { mutableStateOf(true) }
            Column {
                Text("Remove ads")
                PurchaseScreen(purchaseViewModel)
            }
            if (isLoading.value) LoadingBox(isLoading, "PUZZLE")
        }
    }

    /** Loads the AdMob interstitial of one slot, shows it once loaded; the host goes on in onAdClose. */
    fun showInterstitial(onAdClose: (String, Int, String, Boolean) -> Unit) {
        val model = InterstitialAdViewModel()
        model.loadAd(this, "example-inter", 1, "example", 0, false, "", -1, -1, 0, false, false,
            onAdLoaded = {
                model.showAd(this, "example-inter", 1, "", 0, -1, -1, false, "example", false, false,
                    {}, {}, {}, onAdClose, 0, onAdClose)
            },
            onAdFailed = {}, onAdFailedToShowFullScreenContent = {}, onAdClose = onAdClose, myOnAdClose = onAdClose)
    }
}
