package com.mobile.monetization.core.models.ad.local.group

import ads.state.AdRepeatInfo
import com.mobile.monetization.core.models.ad.local.AdInfo
import com.mobile.monetization.core.models.ad.local.group.abs.AdInfoGroup

data class FlatFallbackAdInfoGroup(
    val adUnits: MutableList<AdInfo>,
    override val adType: String,
    val adTAG: String,
    private val singletonAd: Boolean,
    private val parkAfterImpression: Boolean,
    override val repeatInfo: AdRepeatInfo,
) : AdInfoGroup() {
    override val adTag: String
        get() = adTAG

    override val isSingletonAd: Boolean
        get() = singletonAd

    /**
     * Plain copy() would share the same list. This gives the copy its own list, though the AdInfo
     * elements themselves stay shared.
     */
    override fun copyWithUnits(): AdInfoGroup {
        val copiedList = adUnits.toMutableList()
        return copy(adUnits = copiedList)
    }

}
