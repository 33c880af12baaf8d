/*
 * A four-argument close callback that ignores every argument and does nothing.
 */
package com.dorrara.admobsdk.presentation.ui.ad

private val AppOpenAdNoOpCloseCallback: (String, Int, String, Boolean) -> Unit = { _, _, _, _ -> }
