/*
 * Holds an empty audio-list wrapper and a false canShowAd, both fixed at construction.
 */
package app.analytics4

import app.media.MediaItem
import app.optimized.EmptyTextElement

class AudioState {
    val audioList = EmptyTextElement<List<MediaItem>>()
    val canShowAd: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioState) return false
        // Only audioList decides equality; hashCode also adds canShowAd, which is always false, so
        // equal instances still share a hash.
        return audioList == other.audioList
    }

    override fun hashCode(): Int {
        var result = audioList.hashCode()
        result = 31 * result + canShowAd.hashCode()
        return result
    }

    override fun toString(): String {
        return "UCStateGetAllAudios(audioList=$audioList, canShowAd=$canShowAd)"
    }
}
