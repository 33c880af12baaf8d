/*
 * Immutable preview state as a data class, so equality, hashCode and copy cover all four fields;
 * only toString is replaced, with a different label.
 */
package app.analytics4

import app.optimized.EmptyTextElement
import app.media.ImageList
import app.media.MediaItem

data class PreviewState(
    val previewList: ImageList<List<MediaItem>> = EmptyTextElement(),
    val selectedPath: String? = null,
    val showBottomButton: Boolean = false,
    val isGifItem: Boolean = false
) {
    override fun toString(): String {
        return "UCStateGetAllPreview(previewList=$previewList, selectedPath=$selectedPath, showBottomButton=$showBottomButton, isGifItem=$isGifItem)"
    }
}
