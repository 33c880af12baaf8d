/*
 * An empty (String) -> Unit callback that ignores its argument.
 */
package com.dorrara.admobsdk.presentation.ui.ad

object DisplayRewardedAd2 : (String) -> Unit {
    override fun invoke(it: String) {

    }
}
