package app.ads.plan

import com.mobile.monetization.core.integration.IntegrationManager
import com.mobile.monetization.core.models.ad.local.group.abs.AdInfoGroup
import debug.DebugMode

/** The ad groups of the plan by name: full-screen ones and native ones. */
data class AppAdsConfig(
    val appFullScreens: Map<String, AdInfoGroup>,
    val appNatives: Map<String, AdInfoGroup>,
) {
    /** Keeps the groups whose ad type one of the integrations serves. */
    fun filterForKnownAdTypes(integrationManager: IntegrationManager): AppAdsConfig {
        val known = integrationManager.availableAdTypes()
        return copy(appFullScreens.filterValues { it.adType in known }, appNatives.filterValues { it.adType in known })
    }

    /** Outside debug mode the plan stays as it is. */
    fun filterForDebug(integrationManager: IntegrationManager): AppAdsConfig =
        if (!DebugMode.isEnabled()) this else filterForKnownAdTypes(integrationManager)
}
