/*
 * Holds the image preview screen's state: images mirrors the compressor's uiState, and uiState
 * keeps screen flags such as loading, the confirmation dialog and the export result. The setters
 * rewrite one field of uiState through update, while clearImages empties the compressor's own
 * stateFlow. Extension functions elsewhere drive compression and fill in the size and photo-count
 * fields.
 */
package app.imagepreview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.ImageLoadManager
import app.analytics4.StorageStateHolder
import app.device.ContextHolder
import app.animation.FileManager
import app.compress.CompressImageState
import app.compress.CompressViewModel
import app.repository.holder.ReplaceFileHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ImagePreviewViewModel(
    // Use cases for preview and image list operations
    val getPreviewUseCase: StorageStateHolder,
    val getAllImagesUseCase: ImageLoadManager,
    val commonCompressorImageUseCase: CompressViewModel,
    replaceFileUseCase: ReplaceFileHolder,
    val fileHelper: FileManager,
    val getStringHelper: ContextHolder,
) : ViewModel() {

    // StateFlow for CompressImageState (list of images)
    val images: StateFlow<CompressImageState> = commonCompressorImageUseCase.uiState
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            CompressImageState()
        )

    // General UI state
    val uiState = MutableStateFlow(ImagePreviewUiState())

    /**
     * Replaces only the export result with an empty ReplaceFileState, leaving the loading and
     * dialog flags as they are.
     */
    fun resetUiState() {
        uiState.update { it.copy(exportedList = ReplaceFileState()) }
    }

    /**
     * Resets the compressor's state object itself, not this model's uiState, so its image lists
     * and selected position return to CompressImageState defaults.
     */
    fun clearImages() {
        commonCompressorImageUseCase.stateFlow.update { CompressImageState() }
    }

    fun setLoading(loading: Boolean) {
        uiState.update { it.copy(requestState = loading) }
    }

    /**
     * The saving flag is stored in showDialogConfirmation, so the two always hold the same value.
     */
    fun setSaving(saving: Boolean) {
        uiState.update { it.copy(showDialogConfirmation = saving) }
    }
}
