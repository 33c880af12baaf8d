/*
 * Single-String callback that ignores the value it receives; invoke does nothing.
 */
package com.dorrara.admobsdk.presentation.ui.ad

internal object OnAdLoadFailedCallback: (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
