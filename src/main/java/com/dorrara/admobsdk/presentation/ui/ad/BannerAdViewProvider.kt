/*
 * Wraps an existing AdView; every call returns that same view and ignores the Context.
 */
package com.dorrara.admobsdk.presentation.ui.ad

import android.content.Context
import com.google.android.gms.ads.AdView

private class BannerAdViewProvider(
    private val view: AdView
) : (Context) -> AdView {
    override fun invoke(ctx: Context): AdView = view
}
