/*
 * Singleton no-op callback that takes one String and discards it.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

internal object LoadIronSourceLambda3 : Function1<String, Unit> {
    override fun invoke(p1: String) {
        // do nothing
    }
}
