package com.dorrara.admobsdk.presentation.ui.ad.manager

// No-op default for loadAppOpenAdRecursion.
internal val loadAppOpenAdRecursionDefaultHideLoading: HideLoadingFunction = { _ -> }
