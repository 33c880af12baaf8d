/*
 * Supplies a ProtoStore from UnityAdsModule.universalRequestDataStore, passing it the registry's
 * Context and its "io_dispatcher" CoroutineDispatcher. Both are looked up at invoke time, so they
 * must be registered before the first call.
 */
package com.unity3d.services.core.di

import android.content.Context
import l0.h_2 as ProtoStore
import tc.D_2 as CoroutineDispatcher

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda23(
    private val `moduleInstance`: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<ProtoStore> {
    override fun invoke(): ProtoStore = moduleInstance.universalRequestDataStore(registry.resolveService(ServiceKey("", Context::class)) as Context, registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher)
}
