/*
 * Wraps one mutable list of ad units with type, tag and singleton flag behind the AdInfoGroup
 * properties.
 */
package com.mobile.monetization.core.models.ad.local.group

import com.mobile.monetization.core.models.ad.local.AdInfo
import com.mobile.monetization.core.models.ad.local.group.abs.AdInfoGroup

data class RotatedAdInfoGroup(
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
     * Copies only the list; the AdInfo elements and all other fields are shared with the original.
     */
    override fun copyWithUnits(): AdInfoGroup {
        val copiedList = adUnits.toMutableList()
        return copy(adUnits = copiedList)
    }
}
