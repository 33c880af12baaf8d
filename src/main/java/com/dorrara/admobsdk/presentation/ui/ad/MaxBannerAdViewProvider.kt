/*
 * Wraps an existing MaxAdView; every call returns that same view and ignores the Context.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import android.content.Context
import com.applovin.mediation.ads.MaxAdView

private class MaxBannerAdViewProvider(
    private val view: MaxAdView
) : (Context) -> MaxAdView {
    override fun invoke(ctx: Context): MaxAdView = view
}
