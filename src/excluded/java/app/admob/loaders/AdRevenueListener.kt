/*
 * Forwards each revenue value reported to this listener into the revenue tracker, tagged with the
 * preloader's ad unit ID and the format label NATIVE.
 */
package app.admob.loaders

import app.di6.BillingRepository
import app.revenue.AdmobRevenue

import java.util.LinkedHashMap

class AdRevenueListener(val loader: AdmobPreloader) : jd.f_2 {
    override fun b(value: cd.k_2) {
        BillingRepository
            .instance
            .revenueTracker
            .track(
                AdmobRevenue(
                    value,
                    LinkedHashMap(),
                    loader.adInfo.adUnitId,
                    "NATIVE",
                ),
            )
    }
}
