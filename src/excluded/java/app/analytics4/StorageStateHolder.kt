package app.analytics4

import app.coroutine2.MediaLoader
import flows.MediaStateHolder
import flows.StateFlows
import holders.ImageList

class StorageStateHolder(
    storageDataCenter: MediaLoader
) {
    val state =
        StateFlows.create(PreviewState())
    val stateFlow = MediaStateHolder(state)

    fun setPreview(
        previewList: ImageList,
        selectedPath: String,
        isGifItem: Boolean = false
    ) {
        // Compare-and-set retry loop: if another writer changed state in between, the value is
        // read again and the copy rebuilt. showBottomButton is carried over from the current
        // value.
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
