/*
 * Singleton () -> Unit whose invoke does nothing, usable as an empty AppLovin callback.
 */
package com.dorrara.admobsdk.presentation.ui.rewarded.presentation

internal object AppLovinNoOpCallback : () -> Unit {
    override fun invoke() {
        // No action
    }
}
