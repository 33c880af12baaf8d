package com.dorrara.admobsdk.utils.custom

import com.google.android.gms.ads.AdSize
import com.dorrara.admobsdk.domain.model.type.bannertype.BannerType

/**
 * ✅ Function to get the AdSize based on the style property
 *
 * ### Returns:
 * - `AdSize.BANNER` → Standard **320x50** banner
 * - `AdSize.LARGE_BANNER` → Large **320x100** banner
 * - `AdSize.MEDIUM_RECTANGLE` → Medium **300x250** rectangle
 * - `AdSize.FULL_BANNER` → Full **468x60** banner
 * - `AdSize.LEADERBOARD` → Large **728x90** banner
 */
fun getBannerAdSize(bannerType: BannerType): AdSize {
    // Any BannerType not listed falls back to AdSize.BANNER, so a new type needs its own branch to
    // get a different size.
    return when (bannerType) {
        BannerType.BANNER -> AdSize.BANNER // Standard 320x50 banner
        BannerType.LARGE_BANNER -> AdSize.LARGE_BANNER // Large 320x100 banner
        BannerType.MEDIUM_RECTANGLE -> AdSize.MEDIUM_RECTANGLE // Medium 300x250 rectangle
        BannerType.FULL_BANNER -> AdSize.FULL_BANNER // Full 468x60 banner
        BannerType.LEADERBOARD -> AdSize.LEADERBOARD // Large 728x90 banner
        else -> AdSize.BANNER // Default to standard banner
    }
}
