/*
 * Supplies a new AndroidLegacyUserConsentRepository per invoke. It is backed by the
 * LegacyUserConsentDataSource resolved from the shared ServicesRegistry at the time of the call,
 * not at provider construction.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository

import kotlin.jvm.functions.Function0

internal class LegacyUserConsentRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<LegacyUserConsentRepository> {
    override fun invoke(): LegacyUserConsentRepository {
        return AndroidLegacyUserConsentRepository(
            registry.resolveService(ServiceKey("", LegacyUserConsentDataSource::class))
        )
    }
}
