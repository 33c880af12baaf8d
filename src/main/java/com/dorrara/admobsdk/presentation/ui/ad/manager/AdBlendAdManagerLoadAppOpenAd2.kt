package com.dorrara.admobsdk.presentation.ui.ad.manager

/**
 * Takes one Boolean, which all the shown defaults simply ignore.
 */
typealias HideLoadingFunction = (Boolean) -> Unit

// No-op default for loadAppOpenAd.
internal val loadAppOpenAdDefaultHideLoading: HideLoadingFunction = { _ -> }
