/*
 * An empty no-argument callback that does nothing when invoked.
 */
package com.dorrara.admobsdk.presentation.ui.ad

object DisplayRewardedAd1 : () -> Unit {
    override fun invoke() {

    }
}
