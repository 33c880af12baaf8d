package app.gallery.scan

import android.util.Log
import app.gallery.model.JunkType
import app.gallery.model.ScanCategory

/**
 * Loads every junk type in turn, shows its scan progress and finally stores the total item count.
 */
suspend fun SmartScanViewModel.runSmartScan(
    categoryItems: MutableList<ScanCategory>,
    addedSize: Long,
    totalSize: Long,
) {
    // Categories are filled in a fixed order, and indices 0 to 4 must match positions in
    // categoryItems.
    val apkItems = apkJunkUseCase.repo.getItems(JunkType.Apk)
    updateCategorySize(0, apkItems, categoryItems, addedSize, totalSize)

    val residualItems = residualUseCase.repo.getItems(JunkType.RESIDUAL)
    updateCategorySize(1, residualItems, categoryItems, addedSize, totalSize)

    val adJunkItems = adJunkUseCase.repo.getItems(JunkType.AdCache)
    updateCategorySize(2, adJunkItems, categoryItems, addedSize, totalSize)

    val emptyFolderItems = emptyFolderUseCase.repo.getItems(JunkType.EMPTY_FOLDER)
    updateCategorySize(3, emptyFolderItems, categoryItems, addedSize, totalSize)

    // The trash category merges TRASH and TrashImage items under index 4.
    val trashItems = trashUseCase.repo.getItems(JunkType.TRASH) + trashImagesUseCase.repo.getItems(JunkType.TrashImage)
    updateCategorySize(4, trashItems, categoryItems, addedSize, totalSize)

    // A compare-and-set retry loop, so a concurrent state update is not overwritten.
    while (true) {
        val prev = stateFlow.value
        if (stateFlow.compareAndSet(prev, prev.copy(actionSmartScanning = null))) break
    }

    state.value.smartScanningList.value?.toMutableList()?.forEach { category ->
        category.items.value?.forEach { item ->
            Log.d("GetAllScanningUseCaseTAb", "getSmartScanningList: ${item.itemName}")
        }
    }

    // This counts items across all five lists, and the count, not a byte sum, goes into totalSize.
    val totalItems = (apkItems + residualItems + adJunkItems + emptyFolderItems + trashItems)
        .toMutableList().size

    while (true) {
        val prev = stateFlow.value
        if (stateFlow.compareAndSet(prev, prev.copy(totalSize = totalItems))) break
    }
    while (true) {
        val prev = stateFlow.value
        if (stateFlow.compareAndSet(prev, prev.copy(isExpanded = false))) break
    }
    // Runs only after the count and isExpanded are stored.
    onScanFinished(state.value.formattedSize)
}
