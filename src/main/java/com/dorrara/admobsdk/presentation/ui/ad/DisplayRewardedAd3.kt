/*
 * A no-argument callback whose invoke has no effect at all.
 */
package com.dorrara.admobsdk.presentation.ui.ad

object DisplayRewardedAd3 : () -> Unit {
    override fun invoke() {

    }
}
