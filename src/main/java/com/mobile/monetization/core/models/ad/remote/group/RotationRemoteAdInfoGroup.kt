package com.mobile.monetization.core.models.ad.remote.group

import androidx.annotation.Keep
import com.mobile.monetization.core.integration.IntegrationManager
import com.mobile.monetization.core.models.ad.local.group.RotatedAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.RemoteAdInfo
import com.mobile.monetization.core.models.ad.remote.group.abs.RemoteAdInfoGroup
import kotlinx.serialization.Serializable

/**
 * A group whose loads take its units in turn, starting each time at the unit after the last one.
 */
@Keep
@Serializable
data class RotationRemoteAdInfoGroup(
    val rotationAds: List<RemoteAdInfo>,
    override val adType: String,
    override val adTAG: String,
    override val repeat: Boolean = true,
    override val timedDebounce: Boolean = true,
    override val singletonAd: Boolean = false,
    override val parkAfterImpression: Boolean = false,
) : RemoteAdInfoGroup() {

    override fun filterForDebug(integrationManager: IntegrationManager): RotationRemoteAdInfoGroup =
        copy(rotationAds = rotationAds.map { it.filterForDebug(integrationManager) })

    /** Keeps only the ads whose own adType an integration serves; the group's adType is not checked. */
    override fun filterForKnownAdTypes(integrationManager: IntegrationManager): RotationRemoteAdInfoGroup =
        copy(rotationAds = rotationAds.filter { it.adType in integrationManager.availableAdTypes() })

    override fun toAdInfoGroup(integrationManager: IntegrationManager): RotatedAdInfoGroup =
        RotatedAdInfoGroup(rotationAds.map { it.toAdInfo() }.toMutableList(), adType, adTAG, singletonAd, parkAfterImpression)
}
