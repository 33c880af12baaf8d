/*
 * Runs the scan over five junk groups in a fixed order. Each group is loaded and fed to
 * updateCategorySize under slot 0 to 4 of categoryItems before the next group starts. Afterwards
 * it clears the pending action, logs the item names, collapses the view and passes the accumulated
 * formatted size to onScanFinished.
 */
package app.gallery.scan

import android.util.Log
import app.media.MediaType
import app.media.SmartScanningModel

/**
 * Loads every junk type in turn, shows its scan progress and finally stores the total item count.
 */
suspend fun SmartScanViewModel.runSmartScan(
    categoryItems: MutableList<SmartScanningModel>,
    addedSize: Long,
    totalSize: Long,
) {
    val apkItems = apkJunkUseCase.galleryRepo.loadMedia(MediaType.APK)
    updateCategorySize(0, apkItems, categoryItems, addedSize, totalSize)

    val residualItems = residualUseCase.repo.loadMedia(MediaType.RESIDUAL)
    updateCategorySize(1, residualItems, categoryItems, addedSize, totalSize)

    val adJunkItems = adJunkUseCase.repo.loadMedia(MediaType.AD_CACHE)
    updateCategorySize(2, adJunkItems, categoryItems, addedSize, totalSize)

    val emptyFolderItems = emptyFolderUseCase.repo.loadMedia(MediaType.EMPTY_FOLDER)
    updateCategorySize(3, emptyFolderItems, categoryItems, addedSize, totalSize)

    // Slot 4 holds two sources joined into one list: the trash items followed by the trash images.
    val trashItems = trashUseCase.repo.loadMedia(MediaType.TRASH) + trashImagesUseCase.repo.loadMedia(MediaType.TRASH_IMAGES)
    updateCategorySize(4, trashItems, categoryItems, addedSize, totalSize)

    // Each state write uses a compare-and-set loop, so a concurrent change forces a retry instead
    // of being overwritten.
    while (true) {
        val prev = stateFlow.value
        if (stateFlow.compareAndSet(prev, prev.copy(actionSmartScanning = null))) break
    }

    state.value.smartScanningList.data?.toMutableList()?.forEach { category ->
        category.items.data?.forEach { item ->
            Log.d("GetAllScanningUseCaseTAb", "getSmartScanningList: ${item.itemName}")
        }
    }

    // The count adds up the sizes of all five lists, so with 3, 0, 2, 1 and 4 items it stores 10.
    // An item that appears in two groups is counted twice.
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
    onScanFinished(state.value.formattedSize)
}
