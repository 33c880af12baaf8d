/*
 * Public load callback that takes one Boolean and ignores it.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

val onLoadAdBooleanAction: (Boolean) -> Unit = {}
