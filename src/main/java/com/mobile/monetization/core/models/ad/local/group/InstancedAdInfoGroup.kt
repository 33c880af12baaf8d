/*
 * Carries a mutable list of instanced ad units with type, tag and singleton flag, and maps them
 * onto the AdInfoGroup properties.
 */
package com.mobile.monetization.core.models.ad.local.group

import com.mobile.monetization.core.models.ad.local.AdInfo
import com.mobile.monetization.core.models.ad.local.group.abs.AdInfoGroup

data class InstancedAdInfoGroup(
    val instancedAdUnits: MutableList<AdInfo>,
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
     * Returns the backing list itself, not a snapshot, so it shows any later edits to
     * instancedAdUnits.
     */
    override val allAdUnits: List<AdInfo>
        get() = instancedAdUnits

    override fun copyWithUnits(): AdInfoGroup {
        val copiedList = instancedAdUnits.toMutableList()
        return copy(instancedAdUnits = copiedList)
    }
}
