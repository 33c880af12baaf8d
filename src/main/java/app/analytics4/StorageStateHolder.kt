/*
 * Keeps a preview state in a MutableStateFlow and exposes it read-only; setPreview swaps list,
 * path and gif flag, keeping showBottomButton.
 */
package app.analytics4

import app.coroutine2.MediaLoader
import app.media.ImageList
import app.media.MediaItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class StorageStateHolder(
    storageDataCenter: MediaLoader
) {
    val state =
        MutableStateFlow(PreviewState())
    val stateFlow = state.asStateFlow()

    fun setPreview(
        previewList: ImageList<List<MediaItem>>,
        selectedPath: String,
        isGifItem: Boolean = false
    ) {
        // Retry until compareAndSet wins, so a concurrent change to showBottomButton is not
        // overwritten by a stale copy.
        while (true) {
            val old = state.value
            val new = old.copy(
                previewList = previewList,
                selectedPath = selectedPath,
                isGifItem = isGifItem
            )
            if (state.compareAndSet(old, new)) return
        }
    }
}
