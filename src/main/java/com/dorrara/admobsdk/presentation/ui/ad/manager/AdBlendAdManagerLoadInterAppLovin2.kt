/*
 * Stateless (Boolean) -> Unit callback that ignores its Boolean argument entirely.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

internal object AdBlendAdManagerLoadInterAppLovin2 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
