/*
 * Holds a serializable group of remote ad entries with shared group settings and converts it into
 * the local InstancedAdInfoGroup. Callers can narrow the list first, by debug filtering or by
 * keeping only ad types the integration manager reports as available. Neither step changes this
 * instance.
 */
package com.mobile.monetization.core.models.ad.remote.group

import androidx.annotation.Keep
import debug.DebugMode
import com.mobile.monetization.core.integration.IntegrationManager
import com.mobile.monetization.core.models.ad.local.group.InstancedAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.RemoteAdInfo
import com.mobile.monetization.core.models.ad.remote.group.abs.RemoteAdInfoGroup
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class InstancedRemoteAdInfoGroup(
    val instancedAds: List<RemoteAdInfo>,
    override val adType: String,
    override val adTAG: String,
    override val singletonAd: Boolean = false,
    override val parkAfterImpression: Boolean = false,
    override val repeat: Boolean = true,
    override val timedDebounce: Boolean = true
) : RemoteAdInfoGroup() {

    override fun filterForDebug(integrationManager: IntegrationManager): InstancedRemoteAdInfoGroup {
        // Outside debug mode the same instance comes back unchanged, so no copy is made.
        return if (DebugMode.isEnabled()) {
            val filteredAds = instancedAds.map { ad ->
                ad.filterForDebug(integrationManager)
            }
            this@InstancedRemoteAdInfoGroup.copy(instancedAds = filteredAds)
        } else {
            this
        }
    }

    override fun filterForKnownAdTypes(integrationManager: IntegrationManager): RemoteAdInfoGroup {
        // List order is kept: for ad types [a, b, a] with only a available, the first and third
        // entries stay. If no type is available, the group keeps an empty list.
        val filteredAds = instancedAds.filter { ad ->
            integrationManager.availableAdTypes().contains(ad.adType)
        }
        return this@InstancedRemoteAdInfoGroup.copy(
            instancedAds = filteredAds
        )
    }

    /**
     * Ad order is preserved.
     */
    override fun toAdInfoGroup(integrationManager: IntegrationManager): InstancedAdInfoGroup {
        // Each entry is converted in list order into a fresh mutable list.
        return InstancedAdInfoGroup(
            instancedAdUnits = this@InstancedRemoteAdInfoGroup.instancedAds.map { ad -> ad.toAdInfo() }.toMutableList(),
            adType = this@InstancedRemoteAdInfoGroup.adType,
            adTAG = this@InstancedRemoteAdInfoGroup.adTAG,
            singletonAd = this@InstancedRemoteAdInfoGroup.singletonAd,
            parkAfterImpression = this@InstancedRemoteAdInfoGroup.parkAfterImpression,
        )
    }
}
