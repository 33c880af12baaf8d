/*
 * Runs the manager's duplicate-finder helper over the given items on the IO dispatcher and returns
 * the groups it produces.
 */
package app.cleanup

import app.media.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScanSelectionTask(
    private val manager: MediaCleanupManager,
    private val items: List<MediaItem>,
) {
    suspend fun run(): List<List<MediaItem>> = withContext(Dispatchers.IO) {
        manager.duplicateFinderHelper.scanSelection(items)
    }
}
