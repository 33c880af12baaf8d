/*
 * Serializable enum listing the banner size options a caller can pick from.
 */
package com.dorrara.admobsdk.domain.model.type.bannertype

import kotlinx.serialization.Serializable

@Serializable
enum class BannerType {
    BANNER,
    LARGE_BANNER,
    MEDIUM_RECTANGLE,
    FULL_BANNER,
    LEADERBOARD,
    ADAPTIVE
}
