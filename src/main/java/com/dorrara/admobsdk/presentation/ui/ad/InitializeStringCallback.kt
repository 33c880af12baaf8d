/*
 * No-op single-String callback; the argument is discarded on every call.
 */
package com.dorrara.admobsdk.presentation.ui.ad

internal object InitializeStringCallback: (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
