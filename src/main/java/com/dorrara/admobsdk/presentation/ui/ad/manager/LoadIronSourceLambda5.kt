/*
 * Singleton no-op for String, Int, String, Boolean callbacks, matching onClose's shape.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

internal object LoadIronSourceLambda5 : Function4<String, Int, String, Boolean, Unit> {
    override fun invoke(p1: String, p2: Int, p3: String, p4: Boolean) {
        // do nothing
    }
}
