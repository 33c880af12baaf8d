/*
 * Callback of shape (Int, String) that ignores both arguments and does nothing.
 */
package com.dorrara.admobsdk.presentation.ui.ad

private object DisplayInterRewardedAdIgnoreIntAction : (Int, String) -> Unit {
    override fun invoke(
        arg1: Int,
        arg2: String,
    ) {
        // no-op callback
    }
}
