/*
 * Logs the wrapper's stored ironSource banner layout, then returns it and ignores the Context.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import android.content.Context
import android.util.Log
import com.ironsource.mediationsdk.IronSourceBannerLayout

private val IronSourceBannerLayoutProvider: (Context) -> IronSourceBannerLayout = { ctx ->
    Log.i("BannerAd_Priority", "AdMobBannerAd: ironSource: ${AdWrapper.bannerAdViewModel.ironSourceBannerLayout}")
    AdWrapper.bannerAdViewModel.ironSourceBannerLayout!!
}
