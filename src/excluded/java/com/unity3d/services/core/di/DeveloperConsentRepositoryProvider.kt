/*
 * Creates an AndroidDeveloperConsentRepository on each invoke. Its DeveloperConsentDataSource is
 * resolved from the shared registry at the moment of the call, so the registry must be able to
 * supply that type by then.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository

import kotlin.jvm.functions.Function0

internal class DeveloperConsentRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<DeveloperConsentRepository> {
    override fun invoke(): DeveloperConsentRepository {
        return AndroidDeveloperConsentRepository(
            registry.resolveService(ServiceKey("", DeveloperConsentDataSource::class))
        )
    }
}
