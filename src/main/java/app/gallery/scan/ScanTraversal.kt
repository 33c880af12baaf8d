/*
 * Walks every category in the smart scan list and passes the path of each selected item to
 * fileHelper.deleteFolder. A category or item list with no data counts as empty.
 */
package app.gallery.scan

import app.media.MediaItem

// Deletes every selected item of every scanned category.
suspend fun SmartScanViewModel.scanTraversal() {
    val dirCategories = state.value.smartScanningList.data?.toMutableList() ?: ArrayList()
    val cats = dirCategories.toList()
    for (cat in cats) {
        val catItems = cat.items.data?.toMutableList() ?: ArrayList()
        val deleteTargets = ArrayList<MediaItem>()
        for (item in catItems) {
            if (item.isSelected) deleteTargets.add(item)
        }
        for (selected in deleteTargets) {
            fileHelper.deleteFolder(selected.itemPath)
        }
    }
}
