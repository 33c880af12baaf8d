/*
 * Matches exact, case-sensitive names to BannerType; "ADAPTIVE", lowercase forms and any other
 * string yield null.
 */
package com.dorrara.admobsdk.domain.model.banner_id

import com.dorrara.admobsdk.domain.model.type.bannertype.BannerType

fun String.toBannerType(): BannerType? = when (this) {
    "BANNER" -> BannerType.BANNER
    "LARGE_BANNER" -> BannerType.LARGE_BANNER
    "MEDIUM_RECTANGLE" -> BannerType.MEDIUM_RECTANGLE
    "FULL_BANNER" -> BannerType.FULL_BANNER
    "LEADERBOARD" -> BannerType.LEADERBOARD
    else -> null
}
