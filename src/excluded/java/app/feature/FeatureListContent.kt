/*
 * Adapts one (Any?) -> Unit callback to two jobs chosen by kind. Kind 0 takes a MediaItem and
 * registers a "Feature_Action" placement built around a ListBuilderLambda. Any other kind takes a
 * LazyListScope and adds the current JalneRelState's grouped image items to it. Both paths pass on
 * the same view model, callbacks, context and selectedState.
 */
package app.feature

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.analytics.ListItemGetter
import app.lanbetra.ui.FeatureItemsContent
import app.chart2.ListBuilderLambda
import app.selmevio.JalneRelState
import app.jalnerel.JalneRelViewModel
import app.media.MediaItem
import app.screens.ScreenUtils
import m1.d_2

internal class FeatureListContent(
    private val state: MutableState<JalneRelState>,
    private val viewModel: JalneRelViewModel,
    private val onFeatureClick: Function1<String, Unit>,
    private val onAction: Function1<Any?, Unit>,
    private val context: Context,
    private val selectedState: MutableState<Boolean>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 gets anything but a MediaItem, and
                // the other branch likewise needs a LazyListScope.
                val item = p1 as MediaItem
                ScreenUtils.setPlacementAction(
                    state = state,
                    state2 = "Feature_Action",
                    function2 = ListBuilderLambda(
                        viewModel,
                        item,
                        onFeatureClick,
                        onAction,
                        context,
                        selectedState,
                        3
                    )
                )
            }

            else -> { val scope = p1 as LazyListScope
                // The list is read from state.value once, and total, ListItemGetter and
                // FeatureItemsContent all use that one read.
                val images = state.value.getGroupedImageItems()
                val total = images.size

                scope.e(
                    total,
                    ListItemGetter(images, 14),
                    d_2(
                        2039820996,
                        FeatureItemsContent(
                            images,
                            viewModel,
                            state,
                            onFeatureClick,
                            onAction,
                            context,
                            selectedState
                        ),
                        true
                    )
                )
            }
        }
    }
}
