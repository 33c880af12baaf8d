/*
 * Splits ad units into a rotated list and a fallback list and exposes them as one AdInfoGroup,
 * copying both lists when the group is copied.
 */
package com.mobile.monetization.core.models.ad.local.group

import com.mobile.monetization.core.models.ad.local.AdInfo
import com.mobile.monetization.core.models.ad.local.group.abs.AdInfoGroup

data class RotatedFallBackAdInfoGroup(
    val rotatedAdUnits: MutableList<AdInfo>,
    val fallbackAdUnits: MutableList<AdInfo>,
    override val adType: String,
    val adTAG: String,
    private val singletonAd: Boolean,
    private val parkAfterImpression: Boolean,
) : AdInfoGroup() {

    override val adTag: String
        get() = adTAG

    override val isSingletonAd: Boolean
        get() = singletonAd

    /**
     * Concatenates into a new list on each read, rotated units before fallback ones, so an empty
     * rotated list yields just the fallback units.
     */
    override val allAdUnits: List<AdInfo>
        get() = rotatedAdUnits + fallbackAdUnits

    override fun copyWithUnits(): AdInfoGroup {
        val copiedRotateList = rotatedAdUnits.toMutableList()
        val copiedFallbackList = fallbackAdUnits.toMutableList()
        return copy(
            rotatedAdUnits = copiedRotateList,
            fallbackAdUnits = copiedFallbackList
        )
    }
}
