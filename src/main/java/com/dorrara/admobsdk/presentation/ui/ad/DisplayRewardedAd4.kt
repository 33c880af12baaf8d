/*
 * Fits the four-argument close callback shape and ignores every argument.
 */
package com.dorrara.admobsdk.presentation.ui.ad

object DisplayRewardedAd4 : (String, Int, String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Int, p3: String, p4: Boolean) {

    }
}
