/*
 * Acts as a path click callback. It first points the preview holder at the chosen path within the
 * original or compressed list, picked by listType, and only then forwards the path to
 * onPathSelected.
 */
package app.imagepreview

import androidx.compose.runtime.MutableState
import app.compress.CompressImageState

class PathSelectionHandler(
    private val viewModel: ImagePreviewViewModel,
    private val onPathSelected: (String) -> Unit,
    private val settings: MutableState<CompressImageState>,
    // 0 — исходный список изображений, иначе — сжатый
    private val listType: Int
) : (String) -> Unit {

    override fun invoke(path: String) {
        when (listType) {
            0 -> viewModel.getPreviewUseCase.setPreview(
                settings.value.imageList,
                path
            )

            else -> viewModel.getPreviewUseCase.setPreview(
                settings.value.compressImageList,
                path
            )
        }
        onPathSelected(path)
    }
}
