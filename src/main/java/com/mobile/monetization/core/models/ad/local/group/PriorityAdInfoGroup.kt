/*
 * Keeps ad units in two mutable lists, priority and default, and presents them as one group
 * through AdInfoGroup, with copies that duplicate both lists.
 */
package com.mobile.monetization.core.models.ad.local.group

import com.mobile.monetization.core.models.ad.local.AdInfo
import com.mobile.monetization.core.models.ad.local.group.abs.AdInfoGroup

data class PriorityAdInfoGroup(
    val priorityAdUnits: MutableList<AdInfo>,
    val defaultAdUnit: MutableList<AdInfo>,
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
     * Builds a new list on each read with priority units first, so two priority units and one
     * default unit give three items in that order; editing the result changes neither source list.
     */
    override val allAdUnits: List<AdInfo>
        get() = priorityAdUnits + defaultAdUnit

    override fun copyWithUnits(): AdInfoGroup {
        val copiedPriorityList = this@PriorityAdInfoGroup.priorityAdUnits.toMutableList()
        val copiedDefaultList = this@PriorityAdInfoGroup.defaultAdUnit.toMutableList()
        return copy(
            priorityAdUnits = copiedPriorityList, defaultAdUnit = copiedDefaultList
        )
    }
}
