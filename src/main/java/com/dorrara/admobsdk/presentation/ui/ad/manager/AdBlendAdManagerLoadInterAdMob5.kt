package com.dorrara.admobsdk.presentation.ui.ad.manager

// No-op default for the four-argument ad callback of loadInterAdMob.
internal val loadInterAdMobDefaultAdPlace: AdPlaceAPI = { _, _, _, _ -> }
