/*
 * Public app-open callback that takes one String and ignores it.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

val onAppOpenStringAction: (String) -> Unit = {}
