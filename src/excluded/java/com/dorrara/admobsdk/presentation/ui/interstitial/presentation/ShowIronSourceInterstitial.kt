package com.dorrara.admobsdk.presentation.ui.interstitial.presentation

import android.app.Activity

import com.ironsource.mediationsdk.IronSource

import tc.J_2

/**
 *
 * Show IronSource inter
 *
 * */
suspend fun J_2.showIronSourceInterstitial(context: Activity) {
    // IronSource shows its interstitial on top of the given Activity.
    IronSource.showInterstitial(context)
}
