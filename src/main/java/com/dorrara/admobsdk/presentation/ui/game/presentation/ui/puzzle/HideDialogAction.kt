/*
 * Wraps a Boolean state as a no-argument function that sets it to false.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.puzzle

import androidx.compose.runtime.MutableState

private class HideDialogAction(
    private val showDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showDialog.value = false
    }
}
