/*
 * Holds an empty video-list wrapper and a canShowAd flag, both set by initializers and never
 * changed.
 */
package app.analytics4

import app.media.MediaItem
import app.optimized.EmptyTextElement

class VideoState {
    val videosList = EmptyTextElement<List<MediaItem>>()
    val canShowAd: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoState) return false
        // Equality looks only at videosList; canShowAd, fixed at false, adds the same term to
        // every hash.
        return videosList == other.videosList
    }

    override fun hashCode(): Int {
        var result = videosList.hashCode()
        result = 31 * result + canShowAd.hashCode()
        return result
    }

    override fun toString(): String {
        return "UCStateGetVideos(videosList=$videosList, canShowAd=$canShowAd)"
    }
}
