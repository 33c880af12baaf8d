package com.dorrara.admobsdk.presentation.ui.ad.manager

// No-op default for the four-argument ad callback of loadAppOpenAd.
internal val loadAppOpenAdDefaultAdPlace: AdPlaceAPI = { _, _, _, _ -> }
