/*
 * Resolves app services on demand through function objects: each DependencyFactory holds one
 * KClass and, when invoked, matches it against a fixed set of classes to call the corresponding
 * ComposeHelpers getter. The constructor is private, so the companion's three instances are the
 * only ones callers can use.
 */
package app.ads.timer

import ads.fullscreen.FullScreenAdShowManager
import app.cleaner.deep.MonetizationSetup
import app.di5.AdsManager
import app.intent.ComposeHelpers
import app.remoteconfig3.PrefStore
import app.remoteconfig3.RemoteConfigHolder
import core.MonetizationApp
import placement.AppAdsPlacements
import kotlin.reflect.KClass

class DependencyFactory<T : Any> private constructor(
    private val kClass: KClass<T>
) : () -> T {
    companion object {
        @JvmField
        val monetizationApp = DependencyFactory(MonetizationApp::class)
        @JvmField
        val placements = DependencyFactory(AppAdsPlacements::class)
        @JvmField
        val timer = DependencyFactory(AppAdsTimer::class)
    }

    /**
     * Nothing is cached here; every call goes back to the getter, and an unmatched class throws
     * IllegalStateException.
     */
    override operator fun invoke(): T {
        val service = when (kClass) {
            MonetizationApp::class -> ComposeHelpers.getMonetizationApp()
            AdsManager::class -> ComposeHelpers.getAdsManager()
            MonetizationSetup::class -> ComposeHelpers.getMonetizationSetup()
            PrefStore::class -> ComposeHelpers.getAdsCoreRemoteConfigs()
            MonetizationInstall::class -> ComposeHelpers.getMonetizationInstall()
            RemoteConfigHolder::class -> ComposeHelpers.getAdsUiRemoteConfigs()
            AppAdsCounter::class -> ComposeHelpers.getAppAdsCounter()
            AppAdsTimer::class -> ComposeHelpers.getAppAdsTimer()
            AppAdsPlacements::class -> ComposeHelpers.getAppAdsPlacements()
            FullScreenAdShowManager::class -> ComposeHelpers.getFullScreenAdShowManager()
            else -> throw IllegalStateException("No dependency found for $kClass")
        }
        // The branch chosen by kClass decides the returned object, which is why the cast to T is
        // expected to hold.
        @Suppress("UNCHECKED_CAST")
        return service as T
    }
}
