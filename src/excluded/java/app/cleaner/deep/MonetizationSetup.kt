/*
 * Bundles the monetization app's config, a monetization install object and a PrefStore; the
 * companion map is one insertion-ordered registry shared across instances.
 */
package app.cleaner.deep

import app.ads.timer.MonetizationInstall
import app.ads.wrapper.MonetizationApp
import app.remoteconfig3.PrefStore
import java.util.LinkedHashMap

class MonetizationSetup(monetizationApp: MonetizationApp, val monetizationInstall: MonetizationInstall, val adsCoreRemoteConfigs: PrefStore) {
    val appConfig = monetizationApp.appConfig

    companion object {
        @JvmField
        val registry = LinkedHashMap<Any?, Any?>()
    }
}
