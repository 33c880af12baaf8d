/*
 * Holds the state of an image preview pager: the selected media item and pager position live in
 * uiState and are taken from the preview list in previewState.
 */
package app.preview2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.PreviewState
import app.analytics4.StorageStateHolder
import app.media.MediaItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

class PreviewImageViewModel(getPreviewUseCase: StorageStateHolder) : ViewModel() {
    /**
     * Shares the use case's state in this view model's scope. selectItem reads its current
     * value.
     */
    val previewState = getPreviewUseCase.stateFlow.stateIn(viewModelScope, SharingStarted.Eagerly, PreviewState())


    /**
     * Starts at position 0 with an empty MediaItem and both flags false; allItemsIsDelete keeps
     * its default.
     */
    val uiState = MutableStateFlow(
        StatePreviewImageScreen(
            viewPagerPos = 0,
            selectedModel = MediaItem(),
            showDialogConfirmation = false,
            isNotifyViewPager = false
        )
    )

    /**
     * The item is picked from previewState's current list only when data is non-null, but
     * viewPagerPos is set either way. The two writes are separate, so a collector may see the new
     * item with the old position.
     */
    fun selectItem(position: Int) {
        previewState.value.previewList.data?.get(position)?.let { media ->
            // Compare-and-set retry until the new state is stored
            var value: StatePreviewImageScreen
            do {
                value = uiState.value
            } while (!uiState.compareAndSet(value, value.copy(selectedModel = media)))
        }
        var value: StatePreviewImageScreen
        do {
            value = uiState.value
        } while (!uiState.compareAndSet(value, value.copy(viewPagerPos = position)))
    }
}
