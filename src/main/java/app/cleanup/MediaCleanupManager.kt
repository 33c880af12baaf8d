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
        // Lists are read from stateFlow, and each new list is written into state.
        val atomicState = storageDataCenter.state
        val stateFlow = storageDataCenter.stateFlow

        val selectedImages = items.filter { it.mediaType == MediaType.IMAGES }
        run {
            // Images and videos are matched by itemUri. Audios, documents and APKs below are
            // matched by item equality.
            val blacklist = selectedImages.map { it.itemUri }.toSet()
            val current = stateFlow.value.imageResult.data
            // Every type's list is replaced even when no item of that type is selected, and a null
            // list becomes empty.
            val filtered = current?.filter { it.itemUri !in blacklist } ?: emptyList()
            // If another writer changed state between the read and the swap, the swap retries.
            // Only imageResult is replaced, and the other fields come from the latest snapshot.
            do { val snapshot = atomicState.value } while (!atomicState.compareAndSet(snapshot, snapshot.copy(imageResult = TextElement(filtered))))
        }

        val selectedVideos = items.filter { it.mediaType == MediaType.VIDEOS }
        run {
            val blacklist = selectedVideos.map { it.itemUri }.toSet()
            val current = stateFlow.value.videoResult.data
            val filtered = current?.filter { it.itemUri !in blacklist } ?: ArrayList<MediaItem>()
            do { val snapshot = atomicState.value } while (!atomicState.compareAndSet(snapshot, snapshot.copy(videoResult = TextElement(filtered))))
        }

        val selectedAudios = items.filter { it.mediaType == MediaType.AUDIOS }
        run {
            val current = stateFlow.value.audiosResult.data
            // This works on a copy, so removeAll never changes the list still held in stateFlow.
            val mutable = current?.toMutableList() ?: ArrayList<MediaItem>()
            mutable.removeAll { it in selectedAudios }
            do { val snapshot = atomicState.value } while (!atomicState.compareAndSet(snapshot, snapshot.copy(audiosResult = TextElement(mutable))))
        }

        val selectedDocs = items.filter { it.mediaType == MediaType.DOCUMENTS }
        run {
            val current = stateFlow.value.documentsResult.data
            val mutable = current?.toMutableList() ?: ArrayList<MediaItem>()
            mutable.removeAll { it in selectedDocs }
            do { val snapshot = atomicState.value } while (!atomicState.compareAndSet(snapshot, snapshot.copy(documentsResult = TextElement(mutable))))
        }

        val selectedApks = items.filter { it.mediaType == MediaType.APK }
        run {
            val current = stateFlow.value.apkResult.data
            val mutable = current?.toMutableList() ?: ArrayList<MediaItem>()
            mutable.removeAll { it in selectedApks }
            do { val snapshot = atomicState.value } while (!atomicState.compareAndSet(snapshot, snapshot.copy(apkResult = TextElement(mutable))))
        }
    }
}
