package com.mobile.monetization.core.models.ad.local.group.abs

import com.mobile.monetization.core.models.ad.local.AdInfo

/** A named group of ad units of one ad type (the interstitial and native ad groups of the plan). */
abstract class AdInfoGroup {
    abstract val adType: String
    abstract val adTag: String
    abstract val isSingletonAd: Boolean

    /** Every ad unit of the group, whatever list it stands in. */
    abstract val allAdUnits: List<AdInfo>

    /** A copy of the group with its own unit lists. */
    abstract fun copyWithUnits(): AdInfoGroup
}
