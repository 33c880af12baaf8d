/*
 * Handles each scanned item from a category's progress flow. It adds the item's size to a running
 * byte total shared across emits, then updates the scan state in two steps: first the shown path,
 * then the scanned size, its formatted text and the count. Finally it rebuilds the category at
 * index with updateCategory and publishes the whole list.
 */
package app.gallery.scan

import app.media.MediaItem
import android.text.format.Formatter
import app.media.SmartScanningModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Updates the scan state and the category at [index] for every item that was scanned.
class ProgressCollector(
    val totalBytes: Ref.LongRef,
    val owner: SmartScanViewModel,
    val items: MutableList<SmartScanningModel>,
    val index: Int,
    val updatedItems: List<MediaItem>,
) : FlowCollector<Pair<MediaItem, Boolean>> {
    override suspend fun emit(value: Pair<MediaItem, Boolean>) {
        val item = value.first
        // Because totalBytes is a Ref, the sum carries over from one emit to the next, so after
        // items of 300 and 200 bytes it holds 500.
        this.totalBytes.element += item.size

        val filePath = item.itemPath
        val viewModel = this.owner
        // This compare-and-set loop retries whenever another writer changed the state between the
        // read and the write, so that update is not lost.
        while (true) {
            val state = viewModel.stateFlow.value
            // When the view is collapsed, "/storage/emulated/0/DCIM/a.jpg" is shown as
            // "DCIM/a.jpg". A path without that prefix is shown whole.
            val displayPath = if (viewModel.state.value.isExpanded) filePath
                else filePath.substringAfter("/storage/emulated/0/")
            if (viewModel.stateFlow.compareAndSet(state, state.copy(scanningPath = displayPath))) break
        }
        // For example, 1000 bytes already scanned plus a 500-byte item gives 1500, which Formatter
        // turns into a readable size.
        val scanned = viewModel.state.value.scannedFileSize + item.size
        while (true) {
            val state = viewModel.stateFlow.value
            val formatted = Formatter.formatFileSize(viewModel.fileHelper.appContext, scanned)
            if (viewModel.stateFlow.compareAndSet(
                    state,
                    state.copy(
                        scannedFileSize = scanned,
                        formattedSize = formatted,
                        scannedCount = state.scannedCount + 1,
                    ),
                )
            ) break
        }

        // The flag in the pair's second value marks the last item of the list, and it is passed on
        // to updateCategory.
        val updatedCategory = viewModel.updateCategory(
            this.items,
            this.updatedItems,
            this.index,
            this.totalBytes.element,
            value.second,
        )
        this.items[this.index] = updatedCategory

        viewModel.setScanningList(this.items)
    }
}
