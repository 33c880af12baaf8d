/*
 * Wraps a single mutable list of ad units with its type, tag and singleton flag, answering the
 * AdInfoGroup properties from those fields.
 */
package com.mobile.monetization.core.models.ad.local.group

import com.mobile.monetization.core.models.ad.local.AdInfo
import com.mobile.monetization.core.models.ad.local.group.abs.AdInfoGroup

data class FlatFallbackAdInfoGroup(
    val adUnits: MutableList<AdInfo>,
    override val adType: String,
    val adTAG: String,
    private val singletonAd: Boolean,
    private val parkAfterImpression: Boolean,
) : AdInfoGroup() {
    override val adTag: String
        get() = adTAG

    override val isSingletonAd: Boolean
        get() = singletonAd

    override val allAdUnits: List<AdInfo>
        get() = adUnits

    /**
     * New list, same AdInfo objects: adding or removing units in the copy leaves this group's list
     * alone.
     */
    override fun copyWithUnits(): AdInfoGroup {
        val copiedList = adUnits.toMutableList()
        return copy(adUnits = copiedList)
    }

}
