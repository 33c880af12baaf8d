/*
 * Packs two suspend actions for PhotoCompressorViewModel into one (CoroutineScope) -> Unit object,
 * selected by a private mode. Mode 0 asks the image loader to reload. Mode 1 flips one image's
 * isSelected flag and pushes the edited list into the loader's stateFlow, which the view model
 * reads through imageListState.
 */
package app.photo.compressor

import app.optimized.TextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class ToggleImageSelectionLambda private constructor(
    private val mode: Int,
    private val index: Int,
    private val viewModel: PhotoCompressorViewModel,
) : suspend (CoroutineScope) -> Unit {

    // reloads all images
    constructor(viewModel: PhotoCompressorViewModel) : this(0, 0, viewModel)

    // toggles the selection of the image at index; -1 leaves the list unchanged
    constructor(index: Int, viewModel: PhotoCompressorViewModel) : this(1, index, viewModel)

    /**
     * The scope argument is unused by both modes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> viewModel.getAllImagesUseCase.loadImages(false)

            else -> {
                if (index != -1) {
                    // A null data list becomes empty, so any index other than -1 then throws
                    // IndexOutOfBoundsException; the index must lie within the current list.
                    val currentList =
                        viewModel.imageListState.value.imageList.data?.toMutableList()
                            ?: mutableListOf()
                    // For example, index 2 in a five-item list copies item 2 with its isSelected
                    // inverted and leaves the other four items as they are.
                    currentList[index] =
                        currentList[index].copy(isSelected = !currentList[index].isSelected)
                    // Written to the loader's stateFlow because imageListState is read-only; the
                    // result is always wrapped as a TextElement, whatever element type it had
                    // before.
                    viewModel.getAllImagesUseCase.stateFlow.update {
                        it.copy(
                            imageList = TextElement(
                                currentList
                            )
                        )
                    }
                }
            }
        }
    }
}
