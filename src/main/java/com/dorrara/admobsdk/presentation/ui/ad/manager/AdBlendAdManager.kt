package com.dorrara.admobsdk.presentation.ui.ad.manager

import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdView

/**
 * BannerAd Start
 * */
@Composable
fun AdBlendManagerBannerAd(bannerView: AdView) {
    // Create a Modifier for the AndroidView content
    val modifier = Modifier
        .fillMaxWidth()
        .background(Color.LightGray)
        .padding(top = 3.dp, bottom = 3.dp)
    // Display the AdMob banner using AndroidView
    AndroidView(
        factory = { context ->
            // Create a new FrameLayout to hold the banner view
            val bannerFrame = FrameLayout(context)
            // Remove any existing views
            bannerFrame.removeAllViews()
            // Add the banner view to the FrameLayout
            bannerFrame.addView(bannerView)
            // Return the FrameLayout as the content for AndroidView
            bannerFrame
        },
        modifier = modifier
    )
}
