/*
 * Builds an AndroidOpenMeasurementRepository from the OmidManager and the D_2 keyed
 * "main_dispatcher". This differs from the "io_dispatcher" key used by the other I/O-facing
 * providers, so changing the key changes which D_2 the repository receives.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository

import kotlin.jvm.functions.Function0

import tc.D_2

internal class OpenMeasurementRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<OpenMeasurementRepository> {
    override fun invoke(): OpenMeasurementRepository {
        return AndroidOpenMeasurementRepository(
            registry.resolveService(ServiceKey("main_dispatcher", D_2::class)),
            registry.resolveService(ServiceKey("", OmidManager::class))
        )
    }
}
