/*
 * Wraps a Float state as a one-argument function that stores each width it receives.
 */
package com.dorrara.admobsdk.presentation.ui.game.presentation.ui.puzzle

import androidx.compose.runtime.MutableState

private class BoxWidthSetter(
    private val boxWidth: MutableState<Float>
) : Function1<Float, Unit> {
    override fun invoke(width: Float) {
        boxWidth.value = width
    }
}
