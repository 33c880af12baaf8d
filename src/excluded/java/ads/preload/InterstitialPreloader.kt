/*
 * Preloads interstitial ads through one shared instance built for rh2.INTERSTITIAL, with h and k
 * passing every call to j0_2 unchanged.
 */
package ads.preload

import ads_mobile_sdk.rh2
import c4.j0_2
import cd.w_2
import cd.x_2

class InterstitialPreloader(
    adType: rh2
): j0_2(adType){

    companion object{
        @JvmField
        val interstitial = InterstitialPreloader(rh2.INTERSTITIAL)
    }

    override fun h(preloadId: String): Boolean {
        return super.h(preloadId)
    }

    override fun k(
        preloadId: String,
        preloadConfiguration: x_2,
        w: w_2?
    ): Boolean {
        return super.k(preloadId, preloadConfiguration, w)
    }
}
