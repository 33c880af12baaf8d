package app.cleanup

import app.coroutine2.MediaLoader
import app.media.MediaItem
import app.media.MediaType
import app.monetization.ContextHolder
import app.optimized.TextElement

/**
 * Holds the storage data center and the helpers used to find duplicate and similar media.
 */
class MediaCleanupManager(
    val storageDataCenter: MediaLoader,
    val duplicateFinderHelper: ContextHolder,
) {

    /**
     * Removes the given items from the cached list of their media type.
     */
    suspend fun clearSelectedItems(items: ArrayList<MediaItem>) {
        // Each list is read from the latest state snapshot, and each new list is written into state.
        val atomicState = storageDataCenter.state

        val selectedImages = items.filter { it.mediaType == MediaType.IMAGES }
        run {
            // Images and videos are matched by itemUri. Audios, documents and APKs below are
            // matched by item equality.
            val blacklist = selectedImages.map { it.itemUri }.toSet()
            // If another writer changed state between the read and the swap, the swap retries on
            // the latest snapshot. Only imageResult is replaced, and the other fields come from
            // that snapshot. Every type's list is replaced even when no item of that type is
            // selected, and a null list becomes empty.
            do {
                val snapshot = atomicState.value
                val latest = snapshot.imageResult.data?.filter { it.itemUri !in blacklist } ?: emptyList()
            } while (!atomicState.compareAndSet(snapshot, snapshot.copy(imageResult = TextElement(latest))))
        }

        val selectedVideos = items.filter { it.mediaType == MediaType.VIDEOS }
        run {
            val blacklist = selectedVideos.map { it.itemUri }.toSet()
            do {
                val snapshot = atomicState.value
                val filtered = snapshot.videoResult.data?.filter { it.itemUri !in blacklist } ?: ArrayList<MediaItem>()
            } while (!atomicState.compareAndSet(snapshot, snapshot.copy(videoResult = TextElement(filtered))))
        }

        val selectedAudios = items.filter { it.mediaType == MediaType.AUDIOS }
        run {
            do {
                val snapshot = atomicState.value
                // This works on a copy, so removeAll never changes the list still held in state.
                val mutable = snapshot.audiosResult.data?.toMutableList() ?: ArrayList<MediaItem>()
                mutable.removeAll { it in selectedAudios }
            } while (!atomicState.compareAndSet(snapshot, snapshot.copy(audiosResult = TextElement(mutable))))
        }

        val selectedDocs = items.filter { it.mediaType == MediaType.DOCUMENTS }
        run {
            do {
                val snapshot = atomicState.value
                val mutable = snapshot.documentsResult.data?.toMutableList() ?: ArrayList<MediaItem>()
                mutable.removeAll { it in selectedDocs }
            } while (!atomicState.compareAndSet(snapshot, snapshot.copy(documentsResult = TextElement(mutable))))
        }

        val selectedApks = items.filter { it.mediaType == MediaType.APK }
        run {
            do {
                val snapshot = atomicState.value
                val mutable = snapshot.apkResult.data?.toMutableList() ?: ArrayList<MediaItem>()
                mutable.removeAll { it in selectedApks }
            } while (!atomicState.compareAndSet(snapshot, snapshot.copy(apkResult = TextElement(mutable))))
        }
    }
}
