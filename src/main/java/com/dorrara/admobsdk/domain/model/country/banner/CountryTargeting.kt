/*
 * Serializable banner setting for one country code, holding an enabled flag and a list of banner
 * types whose entries may be null.
 */
package com.dorrara.admobsdk.domain.model.country.banner

import com.dorrara.admobsdk.domain.model.type.bannertype.BannerType
import kotlinx.serialization.Serializable

@Serializable
data class CountryTargeting(
    val countryCode: String,
    val enabled: Boolean,
    val adSizes: List<BannerType?>
)
