package app.preview2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.PreviewState
import app.analytics4.StorageStateHolder
import app.media.MediaItem
import cv.r0_2
import cv.u0_2

class PreviewImageViewModel(getPreviewUseCase: StorageStateHolder) : ViewModel() {
    /**
     * Shares the use case's state in this view model's scope. selectItem casts its current value
     * to PreviewState.
     */
    val previewState = r0_2.s(getPreviewUseCase.stateFlow, viewModelScope, u0_2.a, PreviewState())


    val uiState = r0_2.c(
        StatePreviewImageScreen(
            viewPagerPos = 0,
            selectedModel = MediaItem(),
            showDialogConfirmation = false,
            isNotifyViewPager = false
        )
    )

    /**
     * These are two separate updates, so observers may see the new selectedModel before
     * viewPagerPos changes.
     */
    fun selectItem(position: Int) {
        (previewState.a.value as PreviewState).previewList.value?.get(position)?.let { media ->
            // Compare-and-set retry until the new state is stored
            var value: Any?
            do {
                value = uiState.value
            } while (!uiState.i(value, (value as StatePreviewImageScreen).copy(selectedModel = media)))
        }
        // This runs even when the list is null or holds nothing at position, so viewPagerPos
        // always follows position.
        var value: Any?
        do {
            value = uiState.value
        } while (!uiState.i(value, (value as StatePreviewImageScreen).copy(viewPagerPos = position)))
    }
}
