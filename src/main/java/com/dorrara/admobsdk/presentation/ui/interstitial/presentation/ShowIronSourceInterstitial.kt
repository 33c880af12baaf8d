package com.dorrara.admobsdk.presentation.ui.interstitial.presentation

import android.app.Activity

import com.ironsource.mediationsdk.IronSource

import kotlinx.coroutines.CoroutineScope

/**
 *
 * Show IronSource inter
 *
 * */
suspend fun CoroutineScope.showIronSourceInterstitial(context: Activity) {
    // IronSource shows its interstitial on top of the Activity it was started with.
    IronSource.showInterstitial()
}
