/*
 * Supplies a MonetizationApp on demand by matching a class literal against a list of types, each
 * paired with a ComposeHelpers getter, and casting what that getter returns to MonetizationApp. An
 * unmatched type raises an error that names the class.
 */
package app.di5

import ads.fullscreen.FallbackDependency
import app.ads.placements.AppAdsPlacements
import app.ads.timer.AppAdsCounter
import app.ads.timer.AppAdsTimer
import app.ads.timer.MonetizationInstall
import app.cleaner.deep.MonetizationSetup
import app.intent.ComposeHelpers
import app.remoteconfig3.PrefStore
import app.remoteconfig3.RemoteConfigHolder
import fs.MonetizationApp

object AppProviderFunction : () -> MonetizationApp {
    override fun invoke(): MonetizationApp {
        // The subject is the fixed literal MonetizationApp::class, so the first branch matches and
        // the result comes from ComposeHelpers.getMonetizationApp(). Any branch's result is then
        // cast to MonetizationApp.
        return when (MonetizationApp::class) {
            MonetizationApp::class -> ComposeHelpers.getMonetizationApp()
            AdsManager::class -> ComposeHelpers.getMonetizationRemote()
            MonetizationSetup::class -> ComposeHelpers.getMonetizationSetup()
            PrefStore::class -> ComposeHelpers.getAdsCoreRemoteConfigs()
            MonetizationInstall::class -> ComposeHelpers.getMonetizationInstall()
            RemoteConfigHolder::class -> ComposeHelpers.getAdsUiRemoteConfigs()
            AppAdsCounter::class -> ComposeHelpers.getAppAdsCounter()
            AppAdsTimer::class -> ComposeHelpers.getAppAdsTimer()
            AppAdsPlacements::class -> ComposeHelpers.getAppAdsPlacements()
            FallbackDependency::class -> ComposeHelpers.getFullScreenAdShowManager()
            else -> error("No dependency found for ${MonetizationApp::class}")
        } as MonetizationApp
    }
}
