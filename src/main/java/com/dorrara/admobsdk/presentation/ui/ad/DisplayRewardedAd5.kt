/*
 * Fits the (Int, String) reward callback shape, discarding both values.
 */
package com.dorrara.admobsdk.presentation.ui.ad

object DisplayRewardedAd5 : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {

    }
}
