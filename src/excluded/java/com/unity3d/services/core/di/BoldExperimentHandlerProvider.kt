/*
 * Builds an AndroidBoldExperimentHandler each time it is invoked. Both dependencies are looked up
 * in the registry at that moment: the ByteStringDataSource keyed "gateway_cache.pb" and the D_2
 * keyed "io_dispatcher".
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import com.unity3d.ads.core.domain.BoldExperimentHandler

import kotlin.jvm.functions.Function0

import tc.D_2

internal class BoldExperimentHandlerProvider(
    private val registry: ServicesRegistry
) : Function0<BoldExperimentHandler> {
    override fun invoke(): BoldExperimentHandler {
        return AndroidBoldExperimentHandler(
            registry.resolveService(ServiceKey("gateway_cache.pb", ByteStringDataSource::class)),
            registry.resolveService(ServiceKey("io_dispatcher", D_2::class))
        )
    }
}
