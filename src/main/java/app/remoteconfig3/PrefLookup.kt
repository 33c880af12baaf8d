package app.remoteconfig3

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
                // Activated values first, then defaults, else an empty string (the remote
                // config's own getString).
                owner.lazyConfigProvider.value.getString(key)
            }
        }
}
