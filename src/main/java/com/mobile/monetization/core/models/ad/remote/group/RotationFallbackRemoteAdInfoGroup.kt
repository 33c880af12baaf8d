/*
 * Holds a remote ad group as a rotation list and a fallback list and converts it to the local
 * RotatedFallBackAdInfoGroup. Its methods build new copies and leave the group unchanged, so one
 * parsed group can be filtered for debug, filtered by known ad types and converted in sequence.
 * Only singletonAd and parkAfterImpression go with the lists into the local group. repeat and
 * timedDebounce stay on this remote object.
 */
package com.mobile.monetization.core.models.ad.remote.group

import androidx.annotation.Keep
import com.mobile.monetization.core.integration.IntegrationManager
import com.mobile.monetization.core.models.ad.local.group.RotatedFallBackAdInfoGroup
import com.mobile.monetization.core.models.ad.remote.RemoteAdInfo
import com.mobile.monetization.core.models.ad.remote.group.abs.RemoteAdInfoGroup
import kotlinx.serialization.Serializable

/**
 * A group whose loads take its rotation units in turn, then its fallback units in order when that fails.
 */
@Keep
@Serializable
data class RotationFallbackRemoteAdInfoGroup(
    val rotationAds: List<RemoteAdInfo>,
    val fallbackAds: List<RemoteAdInfo>,
    override val adType: String,
    override val adTAG: String,
    override val repeat: Boolean = true,
    override val timedDebounce: Boolean = true,
    override val singletonAd: Boolean = false,
    override val parkAfterImpression: Boolean = false,
) : RemoteAdInfoGroup() {

    /**
     * The map keeps both lists at their size and order: 3 rotation and 2 fallback units come back
     * as 3 and 2.
     */
    override fun filterForDebug(integrationManager: IntegrationManager): RotationFallbackRemoteAdInfoGroup =
        copy(rotationAds = rotationAds.map { it.filterForDebug(integrationManager) }, fallbackAds = fallbackAds.map { it.filterForDebug(integrationManager) })

    /** Keeps only the ads whose own adType an integration serves; the group's adType is not checked. */
    override fun filterForKnownAdTypes(integrationManager: IntegrationManager): RotationFallbackRemoteAdInfoGroup =
        copy(rotationAds = rotationAds.filter { it.adType in integrationManager.availableAdTypes() }, fallbackAds = fallbackAds.filter { it.adType in integrationManager.availableAdTypes() })

    /**
     * integrationManager is not read during conversion, so units whose type no integration serves
     * reach the local group unless filterForKnownAdTypes ran first.
     */
    override fun toAdInfoGroup(integrationManager: IntegrationManager): RotatedFallBackAdInfoGroup =
        RotatedFallBackAdInfoGroup(rotationAds.map { it.toAdInfo() }.toMutableList(), fallbackAds.map { it.toAdInfo() }.toMutableList(), adType, adTAG, singletonAd, parkAfterImpression)
}
