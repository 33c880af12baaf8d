/*
 * Wraps the ProtoStore registered as "glinfo.pb" into a ByteStringDataSource through the
 * one-argument glInfoDataStore overload of UnityAdsModule. The store is looked up only when invoke
 * is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import l0.h_2 as ProtoStore

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda22(
    private val `moduleInstance`: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<ByteStringDataSource> {
    override fun invoke(): ByteStringDataSource = moduleInstance.glInfoDataStore(registry.resolveService(ServiceKey("glinfo.pb", ProtoStore::class)) as ProtoStore)
}
