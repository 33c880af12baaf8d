/*
 * When current equals target, update sets valueState to InactiveScreen and flagState to
 * ActiveScreen. If they differ, neither state changes.
 */
package app.feature

import androidx.compose.runtime.MutableState
import app.callbacks.InactiveScreen
import compose.ActiveScreen

internal class StateUpdater(
    private val current: String,
    private val target: String,
    private val valueState: MutableState<Any>,
    private val flagState: MutableState<Any>,
    private val kind: Int
) {
    fun update() {
        if (current == target) {
            valueState.value = InactiveScreen
            flagState.value = ActiveScreen
        }
    }
}
