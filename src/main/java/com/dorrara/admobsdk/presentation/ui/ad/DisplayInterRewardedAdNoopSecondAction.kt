/*
 * A further callback without arguments that does nothing when invoked.
 */
package com.dorrara.admobsdk.presentation.ui.ad

private object DisplayInterRewardedAdNoopSecondAction : () -> Unit {
    override fun invoke() {
        // no-op callback
    }
}
