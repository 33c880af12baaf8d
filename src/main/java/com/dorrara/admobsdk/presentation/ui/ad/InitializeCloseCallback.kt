/*
 * No-op close callback with the (String, Int, String, Boolean) signature; it ignores all its
 * arguments.
 */
package com.dorrara.admobsdk.presentation.ui.ad

internal object InitializeCloseCallback: (String, Int, String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Int, p3: String, p4: Boolean) {

    }
}
