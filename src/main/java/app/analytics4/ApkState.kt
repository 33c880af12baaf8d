/*
 * Holds a fixed state of an empty media-list wrapper and a false canShowAd; equality compares only
 * apkList, and since canShowAd never changes, mixing it into hashCode still keeps equal instances
 * hashing alike.
 */
package app.analytics4

import app.media.MediaItem
import app.optimized.EmptyTextElement

class ApkState {
    val apkList = EmptyTextElement<List<MediaItem>>()
    val canShowAd: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApkState) return false
        return apkList == other.apkList
    }

    override fun hashCode(): Int {
        var result = apkList.hashCode()
        result = 31 * result + canShowAd.hashCode()
        return result
    }

    override fun toString(): String {
        return "UCStateGetAllApk(apkList=$apkList, canShowAd=$canShowAd)"
    }
}
