/*
 * A callback that takes one String, ignores it and does nothing.
 */
package com.dorrara.admobsdk.presentation.ui.ad

private val InterAdNoOpStringCallback: (String) -> Unit = { }
