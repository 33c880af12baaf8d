/*
 * Relays ad events back to the loader that produced them, with kind choosing whether loader is
 * treated as a RewardedLoader (0) or a RewardedPreloadAd (any other value). c and d move onto the
 * main dispatcher before calling the loader's loadAd or showFailed with the stored showListener. b
 * records revenue at once under the REWARDED label in both branches. kind must match the loader's
 * real type, because every branch casts and a mismatch throws ClassCastException.
 */
package app.admob.loaders

import android.util.Log

import app.di6.BillingRepository

import cd.p_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.ads5.AdLoader
import app.revenue.AdmobRevenue
import ads.fullscreen.FullScreenAdShowManager

import java.util.LinkedHashMap

class FullScreenContentCallback : kd.e_2 {
    val showListener: FullScreenAdShowManager
    val loader: AdLoader

    // 0: RewardedLoader, otherwise RewardedPreloadAd
    val kind: Int

    constructor(
        loader: AdLoader,
        listener: FullScreenAdShowManager,
        kind: Int,
    ) : super() {
        this.loader = loader
        this.showListener = listener
        this.kind = kind
    }

    /**
     * Each call starts a new coroutine on Dispatchers.Main, so loadAd runs on the main thread,
     * queued there rather than run inside c.
     */
    override fun c() {
        when (kind) {
            0 ->
                CoroutineScope(Dispatchers.Main).launch {
                    (this@FullScreenContentCallback.loader as RewardedLoader).loadAd(
                        this@FullScreenContentCallback.showListener,
                    )
                }

            else ->
                CoroutineScope(Dispatchers.Main).launch {
                    (this@FullScreenContentCallback.loader as RewardedPreloadAd).loadAd(
                        this@FullScreenContentCallback.showListener,
                    )
                }
        }
    }

    /**
     * Passes the error object unchanged to the loader's showFailed, again on the main thread.
     */
    override fun d(fullScreenContentError: p_2) {
        when (kind) {
            0 ->
                CoroutineScope(Dispatchers.Main).launch {
                    (loader as RewardedLoader).showFailed(
                        fullScreenContentError,
                        showListener,
                    )
                }

            else ->
                CoroutineScope(Dispatchers.Main).launch {
                    (loader as RewardedPreloadAd).showFailed(
                        fullScreenContentError,
                        showListener,
                    )
                }
        }
    }

    /**
     * Revenue is tracked on the calling thread with an empty extra map and the loader's ad unit
     * ID; the log line prints the tracker object itself.
     */
    override fun b(value: cd.k_2) {
        when (kind) {
            0 -> {
                Log.d("Admob Rewarded", "show: ad revenue ${BillingRepository.instance.revenueTracker}")
                BillingRepository
                    .instance
                    .revenueTracker
                    .track(AdmobRevenue(value, LinkedHashMap(), (loader as RewardedLoader).adInfo.adUnitId, "REWARDED"))
            }

            else -> {
                Log.d("Admob RewardedPreload", "show: ad revenue ${BillingRepository.instance.revenueTracker}")
                BillingRepository
                    .instance
                    .revenueTracker
                    .track(AdmobRevenue(value, LinkedHashMap(), (loader as RewardedPreloadAd).adInfo.adUnitId, "REWARDED"))
            }
        }
    }
}
