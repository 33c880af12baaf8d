/*
 * Holds the preview screen's pager position, selected item, and dialog and deletion flags.
 */
package app.preview2

import app.media.MediaItem

data class StatePreviewImageScreen(
    val viewPagerPos : Int,
    val selectedModel: MediaItem,
    val showDialogConfirmation:Boolean,
    val allItemsIsDelete: Boolean = false,
    val isNotifyViewPager : Boolean,
)
