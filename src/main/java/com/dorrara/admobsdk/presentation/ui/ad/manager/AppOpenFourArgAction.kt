/*
 * Public app-open callback that accepts four arguments and ignores them all.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

val onAppOpenFourArgAction: (String, Int, String, Boolean) -> Unit  = { _, _, _, _ -> }
