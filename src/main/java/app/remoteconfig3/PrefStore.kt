/*
 * Wraps the default Firebase Remote Config instance, which is obtained lazily on first use. It
 * exposes a check for whether a key is present and four lookups that each read a key as a Long
 * from that same instance.
 */
package app.remoteconfig3

import cleaner.CleanerPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class PrefStore(
    val prefHelper: CleanerPreferences
) {
    val lazyPrefs: Lazy<FirebaseRemoteConfig> = lazy {
        FirebaseRemoteConfig.getInstance()
    }

    fun hasKey(key: String): Boolean =
        lazyPrefs.value.getKeysByPrefix("").contains(key)

    val sizeLookup: (String) -> Long = { key -> lazyPrefs.value.getLong(key) }
    val timeLookup: (String) -> Long = { key -> lazyPrefs.value.getLong(key) }
    val countLookup: (String) -> Long = { key -> lazyPrefs.value.getLong(key) }
    val dateLookup: (String) -> Long = { key -> lazyPrefs.value.getLong(key) }
}
