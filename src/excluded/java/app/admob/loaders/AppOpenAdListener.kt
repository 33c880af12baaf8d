/*
 * Forwards app open ad callbacks to the AppOpenManager that owns them. Dismissal and show failures
 * are handed to the manager on a new main-dispatcher coroutine. Paid events are logged and
 * reported as APP_OPEN revenue to the billing repository's analytics listener. Every callback
 * casts owner to AppOpenManager, so owner must be one.
 */
package app.admob.loaders

import app.ads.core.AdsState
import app.ads.model.AdRevenueValue
import app.ads.model.FullScreenContentError
import app.di6.BillingRepository
import app.preload.FullScreenAdCallback
import app.revenue.AdmobRevenue
import app.validation.Validator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Paid-event and full-screen-content callback of app open ads.
 * [variant] 0 serves a regular app open ad, any other value a preloaded one.
 */
class AppOpenAdListener(
    val owner: AdsState,
    val inVisible: Validator,
    val variant: Int,
) : FullScreenAdCallback {
    override fun onAdDismissedFullScreenContent() {
        // A fresh MainScope per callback dispatches the manager call to the main thread instead of
        // running it inline.
        MainScope().launch {

            (owner as AppOpenManager).screenSubscribe(inVisible)
        }
    }

    override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
        MainScope().launch {
            (owner as AppOpenManager).Toastflag(fullScreenContentError, inVisible)
        }
    }

    override fun onPaidEvent(value: AdRevenueValue) {
        val analytics = BillingRepository.instance.analyticsListener
        val map = LinkedHashMap<String, Any>()
        // Variant 0 logs under "Admob AppOpen" and, for example, 1 under "Admob AppOpenPreload";
        // the tracked revenue is identical either way.
        val tag = if (variant == 0) "Admob AppOpen" else "Admob AppOpenPreload"
        android.util.Log.d(tag, "show: ad revenue $analytics")
        analytics.track(
            AdmobRevenue(
                adValue = value,
                extraParams = map,
                adUnitId = (owner as AppOpenManager).adInfo.adUnitId,
                adType = "APP_OPEN",
            )
        )

    }
}
