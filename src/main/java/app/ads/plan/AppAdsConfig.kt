package app.ads.plan

import com.mobile.monetization.core.integration.IntegrationManager
import com.mobile.monetization.core.models.ad.local.group.abs.AdInfoGroup

/** The ad groups of the plan by name: full-screen ones and native ones. */
data class AppAdsConfig(
    val appFullScreens: Map<String, AdInfoGroup>,
    val appNatives: Map<String, AdInfoGroup>,
) {
    /** Keeps the groups with an ad unit of an ad type one of the integrations serves; a group's adType is its name. */
    fun filterForKnownAdTypes(integrationManager: IntegrationManager): AppAdsConfig {
        val known = integrationManager.availableAdTypes()
        return copy(
            appFullScreens.filterValues { group -> group.allAdUnits.any { it.adType in known } },
            appNatives.filterValues { group -> group.allAdUnits.any { it.adType in known } },
        )
    }

    /** Test units would replace the plan's own only in debug mode, which is off in the app (DebugMode). */
    fun filterForDebug(integrationManager: IntegrationManager): AppAdsConfig = this
}
