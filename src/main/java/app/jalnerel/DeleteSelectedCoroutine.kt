/*
 * Deletes the currently selected media from storage and rebuilds the view model's lists without
 * those items. The selection comes from one of two state accessors, and each item's path is passed
 * to fileHelper.deleteFolder. The duplicate groups and the group list are then filtered by path,
 * and the two duplicate categories are rebuilt from the duplicate groups that remain. All three
 * lists are published in one state update, and JalneRelViewModel.startScan launches this on
 * Dispatchers.IO.
 */
package app.jalnerel

import android.util.Log
import app.intent.ComposeHelpers
import app.media.MediaItem
import app.media.MediaType
import app.optimized.TextElement
import app.ui2.CleanCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.deleteSelectedCoroutine(useFirstList: Boolean, initialViewModel: JalneRelViewModel) {
    val selectedList = if (useFirstList) initialViewModel.uiStateHolder.value.getSelectedItems() else initialViewModel.uiStateHolder.value.getSelectedItemsInCategory()
    // The progress reset runs in a child coroutine of the calling scope, so it is not ordered
    // against the deletions below.
    launch {
        initialViewModel.updateProgress(0)
    }
    val fileHelper = initialViewModel.fileHelper
    selectedList.forEachIndexed { _, fileTmp ->
        Log.d("JalneRelViewModelTAG", "deletingSelectedItemOnClick: $fileTmp")
        fileHelper.deleteFolder(fileTmp.itemPath)
    }
    // This runs only after every selected path has been handed to deleteFolder.
    initialViewModel.mainDCUseCase.clearSelectedItems(selectedList)
    Log.d("JalneRelViewModelTAG", "deletingSelectedItemOnClick: ${(initialViewModel.uiStateHolder.value.duplicateList.data as List<List<MediaItem>>?)?.flatten()?.size}")
    // Drop the deleted items from each duplicate group and keep only groups that still have duplicates
    val groupingList = initialViewModel.uiStateHolder.value.getCategoryList().toMutableList().map { r -> r.filterNot { w -> selectedList.any { f -> f.itemPath == w.itemPath } } }.filter { l -> l.size > 1 }
    Log.d("JalneRelViewModelTAG", "deletingSelectedItemOnClick: ${groupingList.flatten().size}")
    val newJalneRelList = initialViewModel.uiStateHolder.value.getGroupList().toMutableList().map {
        // Items are matched to the selection by itemPath, not by object equality.
        val newJalneRelList = it.mediaItems.filter { w -> selectedList.none { f -> f.itemPath == w.itemPath } }
        it.copy(mediaItems = newJalneRelList)
    }.map {
        val newJalneRelModel = it
        when (newJalneRelModel.category) {
            CleanCategory.DUPLICATE_FILES -> {
                // A file whose only duplicate was deleted leaves this category as well. For
                // example, with groups [a,b,c] and [d,e] and a and d deleted, only [b,c] stays.
                newJalneRelModel.copy(mediaItems = groupingList.flatten())
            }
            CleanCategory.DUPLICATE_PHOTOS -> {
                newJalneRelModel.copy(mediaItems = groupingList.flatten().filter { q -> q.mediaType == MediaType.IMAGES })
            }
            else -> {
                newJalneRelModel
            }
        }
    }
    // A single update keeps duplicateList, dcGroupList and dcCategoryList consistent with each
    // other for collectors.
    initialViewModel.uiState.update {
        it.copy(
            duplicateList = TextElement(groupingList),
            dcGroupList = TextElement(newJalneRelList),
            dcCategoryList = TextElement(ComposeHelpers.groupByCategory(newJalneRelList)),
        )
    }
}
