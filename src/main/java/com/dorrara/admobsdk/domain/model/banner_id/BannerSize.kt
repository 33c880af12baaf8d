/*
 * Maps the banner type in AdConfigs to a Google Mobile Ads AdSize, using the standard banner when
 * none is set. The adaptive type instead computes an anchored size from the current screen width
 * in dp.
 */
package com.dorrara.admobsdk.domain.model.banner_id

import android.content.Context

import com.google.android.gms.ads.AdSize
import com.dorrara.admobsdk.domain.model.config.AdConfigs
import com.dorrara.admobsdk.domain.model.type.bannertype.BannerType

@Suppress("deprecation")
fun AdConfigs.bannerSize(context: Context): AdSize {

    // Goes through the name so that a missing bannerType becomes BANNER; valueOf throws for a name
    // absent from BannerType.
    val bannerType = BannerType.valueOf(bannerType?.name ?: "BANNER")

    return when (bannerType) {
        BannerType.BANNER -> AdSize.BANNER
        BannerType.LARGE_BANNER -> AdSize.LARGE_BANNER
        BannerType.MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE
        BannerType.FULL_BANNER -> AdSize.FULL_BANNER
        BannerType.LEADERBOARD -> AdSize.LEADERBOARD
        BannerType.ADAPTIVE -> {
            getAdaptiveAdSize(context)
        }
    }

}

fun getAdaptiveAdSize(context: Context): AdSize {
    val displayMetrics = context.resources.displayMetrics
    val adWidthPixels = displayMetrics.widthPixels.toFloat()
    val density = displayMetrics.density
    // Screen width in dp
    val adWidth = (adWidthPixels / density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
}
