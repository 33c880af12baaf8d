/*
 * Turns the ProtoStore registered as "iap_transaction.pb" into a ByteStringDataSource through the
 * one-argument iapTransactionDataStore overload of UnityAdsModule. The store is resolved again on
 * each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import l0.h_2 as ProtoStore

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda25(
    private val `moduleInstance`: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Function0<ByteStringDataSource> {
    override fun invoke(): ByteStringDataSource = moduleInstance.iapTransactionDataStore(registry.resolveService(ServiceKey("iap_transaction.pb", ProtoStore::class)) as ProtoStore)
}
