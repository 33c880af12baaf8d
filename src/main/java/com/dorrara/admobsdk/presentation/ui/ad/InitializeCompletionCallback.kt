/*
 * No-argument callback; invoking it does nothing and returns Unit.
 */
package com.dorrara.admobsdk.presentation.ui.ad

internal object InitializeCompletionCallback: () -> Unit {
    override fun invoke() {
    }

}
