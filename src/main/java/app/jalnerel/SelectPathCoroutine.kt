/*
 * Flips isSelected on every item with a matching itemPath, either in the duplicate groups or in
 * the category groups. Each variant reads one state snapshot and writes the whole rebuilt list
 * back through setDuplicates or setGroups.
 */
package app.jalnerel

import app.selmevio.model.JalneRelModel
import app.intent.ComposeHelpers
import app.media.MediaItem
import app.ui2.CleanCategory

internal suspend fun toggleSelectedPath(viewModel: JalneRelViewModel, path: String) {
    val value = viewModel.uiStateHolder.value
    val newList = value.getCategoryList()
        .toMutableList()
        .map { w -> w.map { a -> if (a.itemPath == path) a.copy(isSelected = !a.isSelected) else a } }
    viewModel.setDuplicates(newList as ArrayList<List<MediaItem>>)
}

internal suspend fun toggleSelectedPathInGroups(viewModel: JalneRelViewModel, path: String) {
    val value = viewModel.uiStateHolder.value
    val newGroups = value.getGroupList().toMutableList()

    // When a filter is set, only groups whose category is among its types, minus DUPLICATE_PHOTOS,
    // are changed. For example, the types {DUPLICATE_FILES, DUPLICATE_PHOTOS} leave only
    // DUPLICATE_FILES groups toggled, and with no filter every group is toggled.
    val copy = value.selectedCategory?.let { ComposeHelpers.getTypesForCategory(it) }?.toMutableList()
    copy?.remove(CleanCategory.DUPLICATE_PHOTOS)
    val updatedGroups = newGroups.map { group ->
        if (copy != null && !copy.contains(group.category)) {
            return@map group
        }
        val updatedItems = group.mediaItems.map { item ->
            if (item.itemPath == path) {
                item.copy(isSelected = !item.isSelected)
            } else {
                item
            }
        }
        group.copy(mediaItems = updatedItems)
    }
    viewModel.setGroups(updatedGroups as ArrayList<JalneRelModel>)
}
