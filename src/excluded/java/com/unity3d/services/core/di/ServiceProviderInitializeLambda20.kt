/*
 * Builds a ByteStringDataSource by passing the ProtoStore registered as "native_configuration.pb"
 * to UnityAdsModule.nativeConfigurationDataStore. The lookup runs on every invoke call, not when
 * this provider is constructed.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import l0.h_2 as ProtoStore

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda20(
    private val `moduleInstance`: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<ByteStringDataSource> {
    override fun invoke(): ByteStringDataSource = moduleInstance.nativeConfigurationDataStore(registry.resolveService(ServiceKey("native_configuration.pb", ProtoStore::class)) as ProtoStore)
}
