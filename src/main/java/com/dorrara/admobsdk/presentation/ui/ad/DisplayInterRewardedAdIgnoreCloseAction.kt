/*
 * Accepts the four-argument onAdClose shape and ignores every argument, for callers needing no
 * close handling.
 */
package com.dorrara.admobsdk.presentation.ui.ad

private object DisplayInterRewardedAdIgnoreCloseAction : (String, Int, String, Boolean) -> Unit {
    override fun invoke(
        arg1: String,
        arg2: Int,
        arg3: String,
        arg4: Boolean,
    ) {
        // no-op callback
    }
}
