package com.dorrara.admobsdk.presentation.ui.ad.manager

// No-op default for loadInterAdMob.
internal val loadInterAdMobDefaultNavigateNextScreen: NavigateNextScreen = { _ -> }
