/*
 * Close callback taking a message, id, position and status, with an empty body.
 */
package com.dorrara.admobsdk.presentation.ui.ad

internal object OnAdCloseCallback: (String, Int, String, Boolean) -> Unit {
    override fun invoke(message: String, id: Int, position: String, status: Boolean) {
    }
}
