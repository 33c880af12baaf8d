package com.mobile.monetization.core.models.ad.local

/** One ad unit of the plan: its id, ad type, tag and the tag a conditional mapping matches. */
data class AdInfo(
    val adUnitId: String,
    val adType: String,
    val adTAG: String,
    val matchedTAG: String,
)
