/*
 * Creates the preview screen state once per view model from the session's images, with 0 as its
 * first argument, and exposes it as stateFlow.
 */
package app.ads

import androidx.lifecycle.ViewModel
import app.preview.PreviewImageScreenState
import app.ui.PlayerArgs
import cv.c1_2
import cv.r0_2

class PreviewImageViewModel(previewImageSession: PlayerArgs) : ViewModel() {
    @JvmField
    val stateFlow: c1_2<PreviewImageScreenState> = r0_2.c(
        PreviewImageScreenState(
            0,
            previewImageSession.images
        )
    )
}
