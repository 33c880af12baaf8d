package com.dorrara.admobsdk.presentation.ui.ad.manager

/**
 * Shared by every loader's four-argument ad hook; parameters stay unnamed.
 */
typealias AdPlaceAPI = (String, Int, String, Boolean) -> Unit

// No-op default for the four-argument ad callback of loadAppLovinAd.
internal val loadAppLovinAdDefaultAdPlace: AdPlaceAPI = { _, _, _, _ -> }
