/*
 * Callback type that takes one string; the default ignores it.
 */
package com.dorrara.admobsdk.presentation.ui.ad.manager

typealias NavigateNextScreen = (String) -> Unit

// No-op default for loadAppOpenAd.
internal val loadAppOpenAdDefaultNavigateNextScreen: NavigateNextScreen = { _ -> }
