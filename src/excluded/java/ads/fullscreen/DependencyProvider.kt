/*
 * Supplies monetization dependencies on demand. Each of the three shared providers is a
 * no-argument function whose kind code picks a class, and resolve looks that class up in a fixed
 * table of ComposeHelpers getters. The object is therefore fetched each time a provider is
 * invoked, not when the provider is built.
 */
package ads.fullscreen

import app.ads.timer.AppAdsCounter
import app.ads.timer.AppAdsTimer
import app.ads.timer.MonetizationInstall
import app.ads.placements.AppAdsPlacements
import app.cleaner.deep.MonetizationSetup
import app.remote.MonetizationRemote
import app.intent.ComposeHelpers
import app.monetization.MonetizationApp
import app.remoteconfig3.PrefStore
import app.remoteconfig3.RemoteConfigHolder
import kotlin.reflect.KClass

class DependencyProvider(private val kind: Int) : () -> Any {
    companion object {
        val remoteProvider = DependencyProvider(0)
        val counterProvider = DependencyProvider(1)
        val timerProvider = DependencyProvider(2)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        0 -> resolve(MonetizationRemote::class)
        1 -> resolve(AppAdsCounter::class)
        else -> resolve(AppAdsTimer::class)
    }

    /**
     * A class missing from the table ends in IllegalStateException from error. Because T is
     * erased, the cast to T is not checked at this point.
     */
    private fun <T : Any> resolve(type: KClass<T>): T {
        return when (type) {
            MonetizationApp::class -> ComposeHelpers.getMonetizationApp()
            MonetizationRemote::class -> ComposeHelpers.getMonetizationRemote()
            MonetizationSetup::class -> ComposeHelpers.getMonetizationSetup()
            app.remoteconfig3.PrefStore::class -> ComposeHelpers.getAdsCoreRemoteConfigs()
            MonetizationInstall::class -> ComposeHelpers.getMonetizationInstall()
            RemoteConfigHolder::class -> ComposeHelpers.getAdsUiRemoteConfigs()
            AppAdsCounter::class -> ComposeHelpers.getAppAdsCounter()
            AppAdsTimer::class -> ComposeHelpers.getAppAdsTimer()
            AppAdsPlacements::class -> ComposeHelpers.getAppAdsPlacements()
            SortDirection::class -> ComposeHelpers.getFullScreenAdShowManager()
            else -> error("No dependency found for $type")
        } as T
    }
}
