package app.util

/**
 * Names the Android release of an SDK level for the device-info header.
 */
object MediaStoreUris {
    fun versionName(sdk: Int): String = "Android " + when (sdk) {
        21 -> "5.0"
        22 -> "5.1"
        23 -> "6"
        24 -> "7.0"
        25 -> "7.1"
        26 -> "8.0"
        27 -> "8.1"
        28 -> "9"
        29 -> "10"
        30 -> "11"
        31 -> "12"
        32 -> "12L"
        // From 33 on the release number is the SDK level minus 20.
        else -> (sdk - 20).toString()
    }
}
