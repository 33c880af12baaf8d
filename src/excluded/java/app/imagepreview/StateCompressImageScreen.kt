package app.imagepreview

import app.ui2.RequestState

/**
 * Only messageSuccessfully has a default, so every other field must be passed explicitly.
 */
internal data class StateCompressImageScreen(
    val originalFilesSize: Long?,
    val compressedFilesSize: Long?,
    val percentageFileSize: Float?,
    val isAutoCompress: Boolean,
    val sliderPosition: Float,
    val photosInfo: String?,
    val messageSuccessfully: Int = 2131886419,
    val requestState: RequestState?,
    val showDialogConfirmation: Boolean,
    val showExitScreenDialog: Boolean,
)
