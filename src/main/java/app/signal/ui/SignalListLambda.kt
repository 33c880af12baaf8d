/*
 * Adapts SignalItemRenderer into a LazyListScope lambda, so a lazy list can add the whole signal
 * screen as one item, passing every constructor argument through unchanged.
 */
package app.signal.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.state.SignalStrengthState

class SignalListLambda(
    private val signalState: SignalStrengthState,
    private val onSelectState: () -> Unit,
    private val onLayoutState: () -> Unit,
    private val onSignalSelected: (Boolean) -> Unit,
    private val selectionEnabled: Boolean,
    private val onAction: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // A new renderer is built on each invocation, and the scope receives exactly one item.
        val renderer = SignalItemRenderer(
            signalState = signalState,
            onSelectState = onSelectState,
            onLayoutState = onLayoutState,
            onSignalSelected = onSignalSelected,
            selectionEnabled = selectionEnabled,
            onAction = onAction
        )
        scope.item {
            renderer(this)
        }
    }
}
