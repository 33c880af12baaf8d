/*
 * Builds a suspend lambda that sets every media item of one category to the same selection and
 * recomputes that category's selected byte total and all-selected flag. It writes the copied list
 * back to the scan use case, then launches JunkRefreshCoroutine on the IO dispatcher in the view
 * model's scope.
 */
package app.junk

import androidx.lifecycle.viewModelScope
import app.media.MediaItem
import app.optimized.TextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun selectCategoryItems(
    viewModel: StartSmartScanningViewModel,
    index: Int,
    isSelected: Boolean
): suspend CoroutineScope.() -> Unit = {
    val scanUseCase = viewModel.getAllScanningUseCase
    val updated = viewModel.scanState.value.smartScanningList.data?.toMutableList() ?: mutableListOf()
    if (index >= 0 && index < updated.size) {
        val current = updated[index]
        val items: List<MediaItem> = current.items.data?.toMutableList() ?: emptyList()
        val updatedItems = items.map { it.copy(isSelected = isSelected) }
        // Since every item now carries the same flag, this is either all sizes summed or 0. For
        // example, sizes 100 and 250 selected give 350.
        val selectedSize = updatedItems.filter { it.isSelected }.sumOf { it.size }
        updated[index] = current.copy(
            items = TextElement(updatedItems),
            itemSelectedSize = selectedSize,
            isAllSelected = isSelected
        )
    }
    scanUseCase.setScanningList(updated)
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        // The launched job is not awaited, so this lambda returns before the refresh runs.
        @Suppress("UNCHECKED_CAST")
        (JunkRefreshCoroutine(viewModel, null, 1) as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}
