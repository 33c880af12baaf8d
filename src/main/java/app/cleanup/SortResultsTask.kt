/*
 * Loads one media list from the storage data center by variant: 0 images, 1 videos, 2 audios, 3
 * documents, anything else APKs. Only the video and APK lists are re-sorted with a SortComparator.
 */
package app.cleanup

import app.media.MediaItem
import app.sorting.SortComparator

class SortResultsTask(
    private val variant: Int,
    private val manager: MediaCleanupManager,
) {
    suspend fun run(): List<Any> = when (variant) {
        0 -> manager.storageDataCenter.getImages()
        1 -> manager.storageDataCenter.getVideos().sortedWith(SortComparator(6))
        2 -> manager.storageDataCenter.getAudios()
        3 -> manager.storageDataCenter.getDocuments()
        else -> manager.storageDataCenter.getApks().sortedWith(SortComparator(7))
    }
}
