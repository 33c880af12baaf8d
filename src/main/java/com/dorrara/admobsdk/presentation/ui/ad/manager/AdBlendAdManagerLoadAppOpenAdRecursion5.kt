package com.dorrara.admobsdk.presentation.ui.ad.manager

// No-op default for the four-argument ad callback of loadAppOpenAdRecursion.
internal val loadAppOpenAdRecursionDefaultAdPlace: AdPlaceAPI = { _, _, _, _ -> }
