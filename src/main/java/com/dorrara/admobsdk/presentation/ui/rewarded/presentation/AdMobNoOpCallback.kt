/*
 * Singleton () -> Unit whose invoke does nothing, usable as an empty AdMob callback.
 */
package com.dorrara.admobsdk.presentation.ui.rewarded.presentation

internal object AdMobNoOpCallback : () -> Unit {
    override fun invoke() {
        // No action
    }
}
