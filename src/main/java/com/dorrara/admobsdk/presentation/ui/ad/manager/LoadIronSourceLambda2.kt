/*
 * Stateless shared no-op for slots expecting a zero-argument callback.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

internal object LoadIronSourceLambda2 : Function0<Unit> {
    override fun invoke() {
        // do nothing
    }
}
