package com.dorrara.admobsdk.presentation.ui.ad.manager

/**
 * Zero-argument hook type; every loader's default for it is a no-op.
 */
typealias ShowLoadingFunction = () -> Unit

// No-op default for loadAppOpenAd.
internal val loadAppOpenAdDefaultShowLoading: ShowLoadingFunction = {}
