/*
 * Singleton no-op callback that accepts one Boolean and ignores it.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

internal object LoadInterstitialAdLambda2 : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        // do nothing
    }
}
