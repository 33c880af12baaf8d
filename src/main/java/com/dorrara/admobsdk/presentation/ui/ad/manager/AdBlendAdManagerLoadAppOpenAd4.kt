package com.dorrara.admobsdk.presentation.ui.ad.manager

/**
 * Zero-argument failure hook; the no-op defaults let callers omit it.
 */
typealias OnFailedToLoadFunction = () -> Unit

// No-op default for loadAppOpenAd.
internal val loadAppOpenAdDefaultOnFailedToLoad: OnFailedToLoadFunction = {}
