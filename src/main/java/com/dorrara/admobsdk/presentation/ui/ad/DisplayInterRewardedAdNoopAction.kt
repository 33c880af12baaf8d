/*
 * Callback without arguments that does nothing when invoked.
 */
package com.dorrara.admobsdk.presentation.ui.ad

private object DisplayInterRewardedAdNoopAction : () -> Unit {
    override fun invoke() {
        // no-op callback
    }
}
