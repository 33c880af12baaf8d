/*
 * Describes a remotely configured ad group with two ordered unit lists, manual and default, and
 * turns it into the local PriorityAdInfoGroup. Each method returns a new copy and leaves this
 * group unchanged. filterForDebug maps every unit, filterForKnownAdTypes drops units no
 * integration serves, and toAdInfoGroup converts the units to AdInfo. The repeat and timedDebounce
 * flags are not handed to the local group.
 */
package com.mobile.monetization.core.models.ad.remote.group

import androidx.annotation.Keep
import com.mobile.monetization.core.integration.IntegrationManager
import com.mobile.monetization.core.models.ad.local.group.PriorityAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.RemoteAdInfo
import com.mobile.monetization.core.models.ad.remote.group.abs.RemoteAdInfoGroup
import kotlinx.serialization.Serializable

/**
 * A group whose manual units are tried first, in order, and its default units after them.
 */
@Keep
@Serializable
data class PriorityRemoteAdInfoGroup(
    val manualAds: List<RemoteAdInfo>,
    val defaultAds: List<RemoteAdInfo>,
    override val adType: String,
    override val adTAG: String,
    override val repeat: Boolean = true,
    override val timedDebounce: Boolean = true,
    override val singletonAd: Boolean = false,
    override val parkAfterImpression: Boolean = false,
) : RemoteAdInfoGroup() {

    /**
     * Both lists are mapped one unit at a time, so their sizes and order stay the same; what
     * changes inside a unit is decided by RemoteAdInfo.filterForDebug.
     */
    override fun filterForDebug(integrationManager: IntegrationManager): PriorityRemoteAdInfoGroup =
        copy(manualAds = manualAds.map { it.filterForDebug(integrationManager) }, defaultAds = defaultAds.map { it.filterForDebug(integrationManager) })

    /** Keeps only the ads whose own adType an integration serves; the group's adType is not checked. */
    override fun filterForKnownAdTypes(integrationManager: IntegrationManager): PriorityRemoteAdInfoGroup =
        copy(manualAds = manualAds.filter { it.adType in integrationManager.availableAdTypes() }, defaultAds = defaultAds.filter { it.adType in integrationManager.availableAdTypes() })

    /**
     * Each list becomes its own new mutable list, so the local group can change its units without
     * touching this remote copy. If manualAds is empty, only the default units remain.
     */
    override fun toAdInfoGroup(integrationManager: IntegrationManager): PriorityAdInfoGroup =
        PriorityAdInfoGroup(manualAds.map { it.toAdInfo() }.toMutableList(), defaultAds.map { it.toAdInfo() }.toMutableList(), adType, adTAG, singletonAd, parkAfterImpression)
}
