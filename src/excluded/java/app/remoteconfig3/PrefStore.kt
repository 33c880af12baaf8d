package app.remoteconfig3

import cleaner.CleanerPreferences
import remoteconfig.RemoteConfigValues
import util.LazyFactory

class PrefStore(
    val prefHelper: CleanerPreferences
) {
    /**
     * The remote config instance is fetched on first use, not when the store is built.
     */
    val lazyPrefs: Lazy<RemoteConfigValues> = LazyFactory.lazyOf {
        RemoteConfigValues.getInstance()
    }

    fun hasKey(key: String): Boolean =
        lazyPrefs.value.getAll().keys.contains(key)

    /**
     * All four lookups make the same getLong call and differ only by name.
     */
    val sizeLookup: (String) -> Long = { key -> lazyPrefs.value.getLong(key) }
    val timeLookup: (String) -> Long = { key -> lazyPrefs.value.getLong(key) }
    val countLookup: (String) -> Long = { key -> lazyPrefs.value.getLong(key) }
    val dateLookup: (String) -> Long = { key -> lazyPrefs.value.getLong(key) }
}
