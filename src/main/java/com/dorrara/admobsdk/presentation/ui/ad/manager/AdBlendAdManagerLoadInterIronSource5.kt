/*
 * Singleton four-argument close callback; its invoke discards all passed values.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

internal object AdBlendAdManagerLoadInterIronSource5 : (String, Int, String, Boolean) -> Unit {
    override fun invoke(adUnitId: String, p2: Int, adPosition: String, p4: Boolean) {
    }

}
