/*
 * Assembles an AndroidDeveloperConsentDataSource from the FlattenerRulesUseCase named
 * "dev_consent_privacy_rules" and the "PUBLIC" JsonStorage. Both lookups happen on invoke.
 * ServiceProviderInitializeLambda44 builds the legacy consent source the same way but uses
 * different names for both dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda42(private val registry: ServicesRegistry) : Function0<DeveloperConsentDataSource> {
    override fun invoke(): DeveloperConsentDataSource = AndroidDeveloperConsentDataSource(registry.resolveService(ServiceKey("dev_consent_privacy_rules", FlattenerRulesUseCase::class)) as FlattenerRulesUseCase, registry.resolveService(ServiceKey("PUBLIC", JsonStorage::class)) as JsonStorage)
}
