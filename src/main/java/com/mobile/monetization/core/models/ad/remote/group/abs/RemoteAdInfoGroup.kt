package com.mobile.monetization.core.models.ad.remote.group.abs

import com.mobile.monetization.core.integration.IntegrationManager
import com.mobile.monetization.core.models.ad.local.group.abs.AdInfoGroup
import kotlinx.serialization.Serializable

/**
 * An ad group as remote config writes it: the JSON key "type" names the group kind, the rest its
 * ad units and flags. [toAdInfoGroup] makes the local group the ad plan holds.
 */
@Serializable
abstract class RemoteAdInfoGroup {
    abstract val adType: String
    abstract val adTAG: String
    abstract val singletonAd: Boolean
    abstract val parkAfterImpression: Boolean
    abstract val repeat: Boolean
    abstract val timedDebounce: Boolean

    abstract fun filterForDebug(integrationManager: IntegrationManager): RemoteAdInfoGroup

    abstract fun filterForKnownAdTypes(integrationManager: IntegrationManager): RemoteAdInfoGroup

    abstract fun toAdInfoGroup(integrationManager: IntegrationManager): AdInfoGroup
}
