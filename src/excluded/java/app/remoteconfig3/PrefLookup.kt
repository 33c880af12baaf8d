package app.remoteconfig3

import configsource.ConfigSource

/**
 * Acts as a key lookup function; kind selects a Long read or a String read.
 */
class PrefLookup(
    val owner: RemoteConfigHolder,
    val kind: Int
) : (String) -> Any {

    override operator fun invoke(key: String): Any =
        when (kind) {
            // Kinds 0 to 3 read a Long; every other kind reads a String.
            0, 1, 2, 3 -> {

                owner.lazyConfigProvider.value.getLong(key)
            }

            else -> {
                val configValues = owner.lazyConfigProvider.value.configSource

                val cachePref =
                    configValues.activatedCache

                // Activated values first, then defaults, else an empty string
                var str = ConfigSource.stringFrom(cachePref, key)

                if (str != null) {
                    // Listeners are notified only when the activated cache holds the key, not on a
                    // default.
                    configValues.notifyListeners(
                        key,
                        cachePref.configs()
                    )
                } else {
                    str = ConfigSource.stringFrom(configValues.defaultsCache, key)
                    if (str == null) {
                        ConfigSource.logMissing(
                            key,
                            "String"
                        )
                        // When the key is in neither cache, it is logged and an empty string is
                        // returned, so the result is never null.
                        str = ""
                    }
                }
                str
            }
        }
}
