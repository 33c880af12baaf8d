/*
 * Handles a chosen MediaItem by passing uiState and the tag Feature_Action to setPlacementAction,
 * together with a block. When run, that block builds a MediaShareAction from the stored view
 * model, callbacks, context and pagerState, then invokes it with true. kind only selects the
 * MediaShareAction mode: kind 0 gives mode 1, and any other kind gives mode 0.
 */
package app.pager2

import android.content.Context
import app.media.MediaItem
import app.items.WhatsAppCleanerViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.screens.ScreenUtils.setPlacementAction

class PagerItemHandler(
    val uiState: MutableState<Any?>,
    val viewModel: WhatsAppCleanerViewModel,
    val onAction: (Any?) -> Unit,
    val onNavigate: (Any?) -> Unit,
    val context: Context,
    val pagerState: State<*>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (this.kind) {
            0 -> {
                // Throws ClassCastException if the argument is not a MediaItem.
                val mediaItem = o as MediaItem
                setPlacementAction(
                    this.uiState,
                    "Feature_Action",
                ) {
                    // Each run of the block builds a new MediaShareAction that captures this
                    // mediaItem.
                    MediaShareAction(
                        this.viewModel,
                        mediaItem,
                        this.onAction,
                        this.onNavigate,
                        this.context,
                        this.pagerState,
                        1,
                    ).invoke(true)
                }
            }
            else -> {
                val mediaItem2 = o as MediaItem
                setPlacementAction(
                    this.uiState,
                    "Feature_Action",
                ) {
                    MediaShareAction(
                        this.viewModel,
                        mediaItem2,
                        this.onAction,
                        this.onNavigate,
                        this.context,
                        this.pagerState,
                        0,
                    ).invoke(true)
                }
            }
        }
    }
}
