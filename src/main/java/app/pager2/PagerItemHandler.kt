package app.pager2

import android.content.Context
import app.media.MediaItem
import app.items.WhatsAppCleanerViewModel
import app.screens.setPlacementAction
import e1.b1_2
import kotlin.Function1
import kotlin.Unit

/**
 * Kind 0 wraps the item in MediaShareAction with 1; any other kind uses 0. Both set the action
 * under "Feature_Action".
 */
class PagerItemHandler(
    val uiState: b1_2<*>,
    val viewModel: WhatsAppCleanerViewModel,
    val onAction: Function1<Any?, Unit>,
    val onNavigate: Function1<Any?, Unit>,
    val context: Context,
    val pagerState: b1_2<*>,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (this.kind) {
            0 -> {
                // The argument must be a MediaItem, or this throws ClassCastException.
                val mediaItem = o as MediaItem
                // The first constructor parameter is the target passed here; the sixth goes into
                // MediaShareAction.
                setPlacementAction(
                    this.uiState,
                    "Feature_Action",
                    MediaShareAction(
                        this.viewModel,
                        mediaItem,
                        this.onAction,
                        this.onNavigate,
                        this.context,
                        this.pagerState,
                        1,
                    ),
                )
            }
            else -> {
                val mediaItem2 = o as MediaItem
                setPlacementAction(
                    this.uiState,
                    "Feature_Action",
                    MediaShareAction(
                        this.viewModel,
                        mediaItem2,
                        this.onAction,
                        this.onNavigate,
                        this.context,
                        this.pagerState,
                        0,
                    ),
                )
            }
        }
    }
}
