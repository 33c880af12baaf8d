/*
 * No-argument callback with an empty invoke, so calling it has no effect.
 */
package com.dorrara.admobsdk.presentation.ui.ad

internal object OnAdLoadedCallback: () -> Unit {
    override fun invoke() {
    }
}
