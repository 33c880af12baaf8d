package com.mobile.monetization.core.models.ad.remote.group

import androidx.annotation.Keep
import com.mobile.monetization.core.integration.IntegrationManager
import com.mobile.monetization.core.models.ad.local.group.FlatFallbackAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.RemoteAdInfo
import com.mobile.monetization.core.models.ad.remote.group.abs.RemoteAdInfoGroup
import kotlinx.serialization.Serializable

/**
 * A group whose units are tried in order, the next one when a load fails.
 */
@Keep
@Serializable
data class FlatFallbackRemoteAdInfoGroup(
    val flatAds: List<RemoteAdInfo>,
    override val adType: String,
    override val adTAG: String,
    override val repeat: Boolean = true,
    override val timedDebounce: Boolean = true,
    override val singletonAd: Boolean = false,
    override val parkAfterImpression: Boolean = false,
) : RemoteAdInfoGroup() {

    override fun filterForDebug(integrationManager: IntegrationManager): FlatFallbackRemoteAdInfoGroup =
        copy(flatAds = flatAds.map { it.filterForDebug(integrationManager) })

    /** Keeps only the ads whose own adType an integration serves; the group's adType is not checked. */
    override fun filterForKnownAdTypes(integrationManager: IntegrationManager): FlatFallbackRemoteAdInfoGroup =
        copy(flatAds = flatAds.filter { it.adType in integrationManager.availableAdTypes() })

    override fun toAdInfoGroup(integrationManager: IntegrationManager): FlatFallbackAdInfoGroup =
        FlatFallbackAdInfoGroup(flatAds.map { it.toAdInfo() }.toMutableList(), adType, adTAG, singletonAd, parkAfterImpression)
}
