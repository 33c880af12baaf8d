/*
 * Turns the ProtoStore registered as "gateway_cache.pb" into a ByteStringDataSource through
 * UnityAdsModule.gatewayCacheDataStore. The store is resolved when invoke runs, not at
 * construction.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import l0.h_2 as ProtoStore

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda32(
    private val `moduleInstance`: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<ByteStringDataSource> {
    override fun invoke(): ByteStringDataSource = moduleInstance.gatewayCacheDataStore(registry.resolveService(ServiceKey("gateway_cache.pb", ProtoStore::class)) as ProtoStore)
}
