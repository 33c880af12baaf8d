package app.adstore

/** Told when an ad it waits for cannot be had. */
interface AdEventListener {
    fun onFailure(e: Exception)
}
