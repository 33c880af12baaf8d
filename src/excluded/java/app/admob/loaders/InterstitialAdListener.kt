/*
 * Routes interstitial ad callbacks to whichever object showed the ad, picking its concrete type
 * from variant: 0 means InterstitialManager, any other value InterstitialPreloader. Paid events
 * become INTERSTITIAL revenue records for the billing repository's analytics listener. Dismissals
 * and show failures are forwarded on a main-dispatcher coroutine.
 */
package app.admob.loaders

import app.ads.callback.AdCallback
import app.ads.core.AdsState
import app.ads.model.AdRevenueValue
import app.ads.model.FullScreenContentError
import app.di6.BillingRepository
import app.revenue.AdmobRevenue
import app.validation.Validator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Callback for received events, such as paid-ad event or full-screen-content events.
 * [variant] 0 serves a regular interstitial, any other value a preloaded one.
 */
class InterstitialAdListener(val owner: AdsState, val canGo: Validator, val variant: Int) :
    AdCallback {
    override fun onPaidEvent(value: AdRevenueValue) {
        val analytics = BillingRepository.instance.analyticsListener
        val map = LinkedHashMap<String, Any>()
        // The variant changes only the log tag here; the revenue record differs only by ad unit
        // id.
        val tag = if (variant == 0) "Admob Interstitial" else "Admob InterstitialPreload"
        android.util.Log.d(tag, "show: ad revenue $analytics")
        analytics.track(
            AdmobRevenue(
                adValue = value,
                extraParams = map,
                adUnitId = when (variant) {
                    // Variant and owner must agree: variant 2 with an InterstitialManager owner
                    // takes the else branch and fails the cast.
                    0 -> (owner as InterstitialManager).adInfo.adUnitId
                    else -> (owner as InterstitialPreloader).adInfo.adUnitId
                },
                adType = "INTERSTITIAL",
            )
        )

    }

    override fun onAdDismissedFullScreenContent() {
        // Both branches make the same screenSubscribe call with canGo; variant only decides which
        // type owner is cast to.
        when (variant) {
            0 -> MainScope().launch {
                (owner as InterstitialManager).screenSubscribe(canGo)
            }
            else -> MainScope().launch {
                (owner as InterstitialPreloader).screenSubscribe(canGo)
            }
        }
    }

    /**
     * The show error and canGo go together to the owner's Toastflag, chosen by the same variant
     * rule.
     */
    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        when (variant) {
            0 -> MainScope().launch {
                (owner as InterstitialManager).Toastflag(fullScreenContentError, canGo)
            }
            else -> MainScope().launch {
                (owner as InterstitialPreloader).Toastflag(fullScreenContentError, canGo)
            }
        }
    }
}
