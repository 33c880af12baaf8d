/*
 * Keeps the photo compressor screen's UI flags in one MutableStateFlow of PhotoCompressorState and
 * exposes the image list from ImageLoadManager as an eagerly started StateFlow. Permission
 * callbacks and dialogs write to the flags through copy-based updates. canContinue combines the
 * permission with the current image list to decide whether the user may move on.
 */
package app.photo.compressor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.ImageLoadManager
import app.analytics4.ImageState
import app.analytics4.StorageStateHolder
import cleaner.CleanerPreferences
import app.compress.CompressImageState
import app.compress.CompressViewModel
import app.data.sort.Name
import app.data.sort.SortDirection
import app.data.sort.loadOrder
import app.optimized.EmptySpacerElement
import app.optimized.EmptyTextElement
import app.permission.PermissionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class PhotoCompressorViewModel(
    val getPreviewUseCase: StorageStateHolder,
    val commonCompressorImageUseCase: CompressViewModel,
    val getAllImagesUseCase: ImageLoadManager,
    private val prefHelper: CleanerPreferences,
) : ViewModel() {
    private val permissionState = MutableStateFlow(
        PhotoCompressorState(
            isPermission = PermissionState.DENIED,
            orderBy = Name(SortDirection.Ascending),
            showBottomSheet = false,
            showPermissionDialogSettings = false,
            showFilterIcon = false,
            showExitScreenDialog = false,
        )
    )
    val state get() = permissionState

    /**
     * Eagerly starts collecting at construction, so value is ImageState() only until the loader's
     * first emission.
     */
    val imageListState =
        getAllImagesUseCase.sharedFlow.stateIn(viewModelScope, SharingStarted.Eagerly, ImageState())
    var firstLoad = true


    init {
        commonCompressorImageUseCase.uiState.stateIn(viewModelScope, SharingStarted.Eagerly, CompressImageState())
        // Until this runs, state holds Name ascending; afterwards it holds the order saved in
        // prefHelper.
        permissionState.update {
            it.copy(orderBy = loadOrder(prefHelper))
        }
    }

    fun hasLoadedImages(): Boolean {
        // True only when the list element is one of the two empty element types; a TextElement
        // with data returns false.
        return imageListState.value.imageList is EmptySpacerElement || imageListState.value.imageList is EmptyTextElement
    }

    fun updatePermission(allPermission: PermissionState) {
        permissionState.update {
            it.copy(isPermission = allPermission)
        }
    }

    fun hasSelectedImage(): Boolean {
        // A null data list gives null from any, and the == true check turns that into false.
        return (imageListState.value.imageList.data?.any { it.isSelected } == true)
    }

    /**
     * A denied permission always blocks; with permission, an empty-element list passes at once,
     * otherwise at least one image must be selected.
     */
    fun canContinue(): Boolean {
        if (state.value.isPermission != PermissionState.GRANTED) return false
        if (hasLoadedImages()) return true
        return hasSelectedImage()
    }

    /**
     * Writes showExitScreenDialog, not showBottomSheet.
     */
    fun setShowBottomSheet(show: Boolean) {
        permissionState.update {
            it.copy(showExitScreenDialog = show)
        }
    }

    fun setShowPermissionDialogSettings(show: Boolean) {
        permissionState.update {
            it.copy(showPermissionDialogSettings = show)
        }
    }
}
