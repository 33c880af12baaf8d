package app.imagepreview

/**
 * The compress screen's state; requestState is true while a step runs.
 */
data class ImagePreviewUiState(
    val originalFilesSize: Long? = null,
    val compressedFilesSize: Long? = null,
    val percentageFileSize: Float? = null,
    val isAutoCompress: Boolean = true,
    val sliderPosition: Float = 0f,
    val photosInfo: String? = null,
    val messageSuccessfully: Int = 2131886419,
    val requestState: Boolean = false,
    val showDialogConfirmation: Boolean = false,
    val showExitScreenDialog: Boolean = false,
    val exportedList: ReplaceFileState = ReplaceFileState(),
)

/** The files a replace or save step wrote; the screen only ever resets it. */
class ReplaceFileState
