/*
 * Constructs a UniversalRequestDataSource directly around the ProtoStore registered as
 * "universal_request.pb", without going through UnityAdsModule. The lookup runs on invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import l0.h_2 as ProtoStore

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda52(private val registry: ServicesRegistry) : Function0<UniversalRequestDataSource> {
    override fun invoke(): UniversalRequestDataSource = UniversalRequestDataSource(registry.resolveService(ServiceKey("universal_request.pb", ProtoStore::class)) as ProtoStore)
}
