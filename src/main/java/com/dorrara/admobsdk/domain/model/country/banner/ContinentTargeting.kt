/*
 * Describes whether banner targeting is enabled for one named continent, and which banner types it
 * lists.
 */
package com.dorrara.admobsdk.domain.model.country.banner

import com.dorrara.admobsdk.domain.model.type.bannertype.BannerType
import kotlinx.serialization.Serializable

/**
 * Every field must be present when decoding, since none has a default, and adSizes may hold null
 * entries.
 */
@Serializable
data class ContinentTargeting(

    val continentName: String,

    val enabled: Boolean,

    val adSizes: List<BannerType?>

)
