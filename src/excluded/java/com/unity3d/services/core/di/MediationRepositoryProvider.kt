/*
 * Creates an AndroidMediationRepository on each invoke. Its MediationDataSource is resolved from
 * the registry at call time, and each call builds a separate repository instance.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.MediationRepository

import kotlin.jvm.functions.Function0

internal class MediationRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<MediationRepository> {
    override fun invoke(): MediationRepository {
        return AndroidMediationRepository(
            registry.resolveService(ServiceKey("", MediationDataSource::class))
        )
    }
}
