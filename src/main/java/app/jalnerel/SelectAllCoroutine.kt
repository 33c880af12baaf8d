package app.jalnerel

import app.intent.ComposeHelpers
import app.media.MediaItem
import app.selmevio.model.JalneRelModel
import app.ui2.CleanCategory

/**
 * Selects every copy but the first of each duplicate group, so one copy always stays; clearing
 * unselects the first as well.
 */
internal fun selectDuplicates(viewModel: JalneRelViewModel, selected: Boolean) {
    val groups = viewModel.uiStateHolder.value.getGroupedImageItems()
        .map { group -> group.mapIndexed { index, item -> if (index == 0 && selected) item else item.copy(isSelected = selected) } }
    viewModel.setDuplicates(ArrayList<List<MediaItem>>(groups))
}

/**
 * Sets the selection of every item in the groups the selected card shows; with images, only the
 * duplicate photos or the screenshots, as selectedSelmeVioData picks.
 */
internal fun selectAllInCategory(viewModel: JalneRelViewModel, selected: Boolean) {
    val value = viewModel.uiStateHolder.value
    val types = value.selectedCategory?.let { ComposeHelpers.getTypesForCategory(it) }?.toMutableList()
    if (types != null && types.size > 1) {
        types.removeAt(if (value.selectedSelmeVioData == CleanCategory.DUPLICATE_PHOTOS) 1 else 0)
    }
    val groups = value.getGroupList().map { group ->
        if (types == null || group.category in types) group.copy(mediaItems = group.mediaItems.map { it.copy(isSelected = selected) }) else group
    }
    viewModel.setGroups(ArrayList<JalneRelModel>(groups))
}
