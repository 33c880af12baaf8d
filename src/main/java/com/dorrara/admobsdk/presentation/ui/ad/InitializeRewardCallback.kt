/*
 * No-op (Int, String) callback; both arguments are ignored when it is invoked.
 */
package com.dorrara.admobsdk.presentation.ui.ad

internal object InitializeRewardCallback: (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {

    }
}
