/*
 * Assembles an AndroidLegacyUserConsentDataSource from the FlattenerRulesUseCase named
 * "legacy_privacy_rules" and the JsonStorage named "PRIVATE". The developer-consent provider,
 * ServiceProviderInitializeLambda42, reads the "PUBLIC" storage and other rules instead. Lookups
 * run when invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda44(private val registry: ServicesRegistry) : Function0<LegacyUserConsentDataSource> {
    override fun invoke(): LegacyUserConsentDataSource = AndroidLegacyUserConsentDataSource(registry.resolveService(ServiceKey("legacy_privacy_rules", FlattenerRulesUseCase::class)) as FlattenerRulesUseCase, registry.resolveService(ServiceKey("PRIVATE", JsonStorage::class)) as JsonStorage)
}
