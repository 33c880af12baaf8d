/*
 * Default methods keep ads by placement key in a map the implementer supplies, logging each call
 * under AdStoreTAG. preserveAd writes to the same map that isPreserved and getPreservedAd read.
 */
package app.adstore

import android.util.Log

interface AdStore<T> {

    val preservedAddStore: LinkedHashMap<String, Any?>

    fun preserveAd(ad: T?, placementKey: String) {
        Log.d("AdStoreTAG", "${this.javaClass.simpleName} preserveAd: $placementKey")
        // Storing a null ad keeps the key in the map, but isPreserved then returns false and
        // getPreservedAd returns null for it.
        preservedAddStore[placementKey] = ad
    }

    fun isPreserved(placementKey: String): Boolean {
        // A missing key and a key mapped to null both count as not preserved.
        return preservedAddStore[placementKey]?.let {
            Log.d("AdStoreTAG", "${this.javaClass.simpleName} isPreserved: $placementKey preserved")
            return true
        } ?: run {
            Log.d("AdStoreTAG", "${this.javaClass.simpleName} isPreserved: $placementKey not preserved")
            return false
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun getPreservedAd(placementKey: String): T? {
        return preservedAddStore[placementKey]?.let {
            Log.d("AdStoreTAG", "${this.javaClass.simpleName} getPreservedAd: $placementKey reused")
            it as T
        } ?: run {
            Log.d("AdStoreTAG", "${this.javaClass.simpleName} getPreservedAd: $placementKey unavailable")
            null
        }
    }

}
