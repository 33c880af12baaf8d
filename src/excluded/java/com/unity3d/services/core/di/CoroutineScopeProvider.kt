/*
 * Produces the J_2 by handing three registry lookups to UnityAdsModule.initCoroutineScope: an
 * ISDKDispatchers, the F_2 keyed "sdk" and the y0_2 keyed "public_job". The module, not this
 * class, decides what is returned.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlin.jvm.functions.Function0

import tc.F_2
import tc.J_2
import tc.y0_2

internal class CoroutineScopeProvider(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry
) : Function0<J_2> {
    override fun invoke(): J_2 {
        return module.initCoroutineScope(
            registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            registry.resolveService(ServiceKey("sdk", F_2::class)),
            registry.resolveService(ServiceKey("public_job", y0_2::class))
        )
    }
}
