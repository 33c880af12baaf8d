/*
 * Deletes the files chosen on the optimize and WhatsApp cleaner screens through each view model's
 * fileHelper. runOptimize deletes every trash item path and leaves state untouched. runWhatsApp
 * deletes the selected files, removes those paths from each group and publishes the trimmed list.
 */
package app.optimize

import app.items.WhatsAppCleanerViewModel
import app.optimized.TextElement
import kotlinx.coroutines.flow.update

class CleanupJob {

    suspend fun runOptimize(viewModel: OptimizeViewModel) {
        // Works on a snapshot of trashItems taken from uiState when the call starts.
        val selected = viewModel.uiState.value.trashItems.toMutableList()
        selected.forEach { group ->
            viewModel.fileHelper.deleteFolder(group.itemPath)
        }
    }

    suspend fun runWhatsApp(viewModel: WhatsAppCleanerViewModel) {
        val selected = viewModel.uiState.value.getSelectedFiles()

        // Delete selected files
        selected.forEach { item ->
            viewModel.fileHelper.deleteFolder(item.itemPath)
        }

        val state = viewModel.uiState.value
        val groups = state.waGroupList.data?.toMutableList() ?: mutableListOf()

        // Update UI list by removing deleted items
        val updatedGroups = groups.map { group ->
            val remaining = group.waList.filterNot { item ->
                state.getSelectedFiles().any { it.itemPath == item.itemPath }
            }
            group.copy(waList = remaining)
        }
        viewModel.setWaGroups(ArrayList(updatedGroups))
        // Reads the list back from uiState after setWaGroups, then wraps it in a new TextElement
        // for state.
        val newWaGroups = viewModel.uiState.value.waGroupList.data?.toMutableList() ?: mutableListOf()

        viewModel.state.update { currentState ->
            currentState.copy(waGroupList = TextElement(newWaGroups.toList()))
        }
    }
}
