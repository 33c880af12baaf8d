/*
 * Singleton () -> Unit callback; calling it has no effect whatsoever.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

internal object AdBlendAdManagerLoadInterIronSource1 : () -> Unit {
    override fun invoke() {
    }
}
