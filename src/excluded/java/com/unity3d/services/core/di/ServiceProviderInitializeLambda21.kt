/*
 * Creates a ProtoStore through the three-argument UnityAdsModule.glInfoDataStore, using three
 * registry lookups made when invoke runs: the Context, the CoroutineDispatcher named
 * "io_dispatcher" and the DataMigration named "glinfo". Each unchecked cast throws if a lookup
 * returns another type.
 */
package com.unity3d.services.core.di

import android.content.Context
import l0.c_2 as DataMigration
import l0.h_2 as ProtoStore
import tc.D_2 as CoroutineDispatcher

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda21(
    private val `moduleInstance`: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<ProtoStore> {
    override fun invoke(): ProtoStore = moduleInstance.glInfoDataStore(registry.resolveService(ServiceKey("", Context::class)) as Context, registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher, registry.resolveService(ServiceKey("glinfo", DataMigration::class)) as DataMigration)
}
