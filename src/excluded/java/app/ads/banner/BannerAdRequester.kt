/*
 * Forwards each paid banner-ad event to the billing repository's revenue listener as an
 * AdmobRevenue typed "BANNER", with an empty bid map.
 */
package app.ads.banner

import advalue.PaidAdValue
import app.ads2.AdEventListener
import app.di6.BillingRepository
import app.revenue.AdmobRevenue
import tracking.AnalyticsListener

class BannerAdRequester : AdEventListener {
    override fun onPaidEvent(value: PaidAdValue) {
        (BillingRepository.instance.revenueListener as AnalyticsListener).onRevenue(
            AdmobRevenue(
                adValue = value,
                bidInfo = mutableMapOf(),
                adUnit = adUnitId,
                adType = "BANNER"
            )
        )
    }

    /**
     * Read when each event arrives, and a null unit is passed on as is.
     */
    var adUnitId: String? = null
}
