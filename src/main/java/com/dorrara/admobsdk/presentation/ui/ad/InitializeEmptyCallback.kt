/*
 * No-argument callback whose invoke body is empty, so calls have no effect.
 */
package com.dorrara.admobsdk.presentation.ui.ad

internal object InitializeEmptyCallback: () -> Unit {
    override fun invoke() {
    }
}
