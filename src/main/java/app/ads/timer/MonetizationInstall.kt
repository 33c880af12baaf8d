package app.ads.timer

import app.di5.AdsManager
import app.di6.BillingRepository

/** Installs the ad plan of [adsManager]; it is available once consent allows ads to be requested. */
class MonetizationInstall(val adsManager: AdsManager) {
    val monetizationApp get() = adsManager.monetizationApp

    val isAvailable: Boolean
        get() = BillingRepository.instance.consentInformation.canRequestAds()
}
