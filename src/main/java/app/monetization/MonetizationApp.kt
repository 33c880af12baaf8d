package app.monetization

import app.di6.BillingRepository
import com.mobile.monetization.core.integration.IntegrationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The monetization switch: [enabled] while premium is off. [settings] holds the ad SDKs in the
 * app, which the ad plan is filtered by.
 */
class MonetizationApp(
    billing: BillingRepository,
    scope: CoroutineScope,
    val settings: IntegrationManager,
) {
    val enabled: StateFlow<Boolean> =
        billing.isPremium.map { !it }.stateIn(scope, SharingStarted.Eagerly, !billing.isPremium.value)
}
