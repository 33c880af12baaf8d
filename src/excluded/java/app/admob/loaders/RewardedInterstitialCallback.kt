/*
 * Has the same three event hooks as FullScreenContentCallback, but only for a RewardedLoader
 * showing rewarded-interstitial ads: c reloads through loadAd and d forwards the error to
 * showFailed, both on the main dispatcher, while b tracks revenue labelled REWARDED_INTERSTITIAL
 * under the loader's ad unit ID.
 */
package app.admob.loaders

import android.util.Log

import app.di6.BillingRepository

import cd.p_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.revenue.AdmobRevenue
import ads.fullscreen.FullScreenAdShowManager

import java.util.LinkedHashMap

class RewardedInterstitialCallback(
    val loader: RewardedLoader,
    val showListener: FullScreenAdShowManager,
) : ld.b_2 {
    override fun c() {
        CoroutineScope(Dispatchers.Main).launch {
            loader.loadAd(showListener)
        }
    }

    override fun d(fullScreenContentError: p_2) {
        CoroutineScope(Dispatchers.Main).launch {
            loader.showFailed(fullScreenContentError, showListener)
        }
    }

    override fun b(value: cd.k_2) {
        Log.d("Admob RewardedInterstitialAdManager", "show: ad revenue ${BillingRepository.instance.revenueTracker}")
        BillingRepository
            .instance
            .revenueTracker
            .track(AdmobRevenue(value, LinkedHashMap(), loader.adInfo.adUnitId, "REWARDED_INTERSTITIAL"))
    }
}
