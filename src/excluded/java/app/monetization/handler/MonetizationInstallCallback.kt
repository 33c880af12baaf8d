/*
 * Reacts to a monetization initialization flag, with mode choosing between two paths. Mode 0 only
 * logs and tells the ActivityHolder that initialization changed. Any other mode, on true, first
 * resolves the MonetizationInstall from Dependencies, narrows its ad config and installs the
 * placements queued while it waited, and only then notifies the holder. The holder is notified on
 * both paths, including when the flag is false.
 */
package app.monetization.handler

import android.util.Log
import ads.fullscreen.FallbackDependency
import app.ads.placements.AppAdsPlacements
import app.ads.timer.AppAdsCounter
import app.ads.timer.AppAdsTimer
import app.ads.timer.MonetizationInstall
import app.cleaner.deep.JalneRelState
import app.cleaner.deep.MonetizationSetup
import app.di.Dependencies
import app.monetization.core.MonetizationApp
import app.remoteconfig3.PrefStore
import app.remoteconfig3.RemoteConfigHolder
import kotlin.reflect.KClass

class MonetizationInstallCallback(val handler: ActivityHolder, val mode: Int) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        when (mode) {
            0 -> {
                Log.d("MonetizationHandler", "initMonetizationOnActivity: initialization updated $it")
                handler.onInitializationUpdated()
            }

            else -> {
                if (it) {
                    // Resolve the MonetizationInstall instance from the registered dependencies
                    val type: KClass<*> = MonetizationInstall::class
                    // type is fixed to MonetizationInstall::class, so the lookup resolves through
                    // its branch to Dependencies.monetizationInstall(). A type with no branch
                    // throws.
                    val dependency: Any? = when (type) {
                        MonetizationApp::class -> Dependencies.monetizationApp()
                        RemoteConfigHolder::class -> Dependencies.remoteConfigHolder()
                        PrefStore::class -> Dependencies.prefStore()
                        MonetizationSetup::class -> Dependencies.monetizationSetup()
                        MonetizationInstall::class -> Dependencies.monetizationInstall()
                        JalneRelState::class -> Dependencies.jalneRelState()
                        AppAdsCounter::class -> Dependencies.appAdsCounter()
                        AppAdsTimer::class -> Dependencies.appAdsTimer()
                        AppAdsPlacements::class -> Dependencies.appAdsPlacements()
                        FallbackDependency::class -> Dependencies.fallbackDependency()
                        else -> throw IllegalStateException("No dependency found for ${MonetizationInstall::class}")
                    }
                    (dependency as MonetizationInstall).apply {
                        Log.d("MonetizationInstall", "deferredInstall: size ${deferredInstall.size}")
                        // The config is filtered both by known ad types and for debug, each keyed
                        // to isTurbo, before any deferred placement is installed.
                        configHolder.appAdsConfig =
                            configHolder.appAdsConfig.filterForKnownAdTypes(configHolder.monetizationApp.isTurbo)
                                .filterForDebug(
                                    configHolder.monetizationApp.isTurbo
                                )
                        deferredInstall.forEach { placement ->
                            installDeferred(placement)
                        }
                        // Clearing after the loop means a later true callback does not install the
                        // same placements again.
                        deferredInstall.clear()
                    }
                }
                // This runs for false as well, after the deferred installs when the flag is true.
                handler.onInitializationUpdated()
            }
        }
    }
}
