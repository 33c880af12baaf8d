/*
 * Stateless (String) -> Unit callback that discards its String argument unused.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

internal object AdBlendAdManagerLoadInterAppLovin3 : (String) -> Unit {
    override fun invoke(p1: String) {
    }

}
