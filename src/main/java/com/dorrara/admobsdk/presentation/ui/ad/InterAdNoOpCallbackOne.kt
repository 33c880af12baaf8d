/*
 * A no-argument callback that does nothing when it is invoked.
 */
package com.dorrara.admobsdk.presentation.ui.ad

private val InterAdNoOpCallbackOne: () -> Unit = { }
