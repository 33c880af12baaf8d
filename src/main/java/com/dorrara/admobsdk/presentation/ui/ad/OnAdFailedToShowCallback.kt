/*
 * No-argument callback; its empty invoke makes every call a no-op.
 */
package com.dorrara.admobsdk.presentation.ui.ad

internal object OnAdFailedToShowCallback: () -> Unit {
    override fun invoke() {
    }
}
