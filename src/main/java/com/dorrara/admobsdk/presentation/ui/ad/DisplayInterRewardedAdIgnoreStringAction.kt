/*
 * Callback taking one string that discards it and does nothing.
 */
package com.dorrara.admobsdk.presentation.ui.ad

private object DisplayInterRewardedAdIgnoreStringAction : (String) -> Unit {
    override fun invoke(arg: String) {
        // no-op callback
    }
}
