/*
 * Keeps per-key flags in memory; unknown keys read as unset.
 */
package app.compress

class FlagStore {
    private val flags = mutableMapOf<String, Boolean>()

    fun isSet(key: String): Boolean = flags[key] == true
    fun markSet(key: String) { flags[key] = true }
}
