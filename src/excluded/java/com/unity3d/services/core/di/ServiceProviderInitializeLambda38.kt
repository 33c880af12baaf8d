/*
 * Constructs an AndroidTcfRepository around the TcfDataSource taken from the registry and returns
 * it as a TcfRepository. No UnityAdsModule is involved, so the registry is this provider's only
 * input.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.TcfDataSource
import com.unity3d.ads.core.data.repository.AndroidTcfRepository
import com.unity3d.ads.core.data.repository.TcfRepository

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda38(private val registry: ServicesRegistry) : Function0<TcfRepository> {
    override fun invoke(): TcfRepository = AndroidTcfRepository(registry.resolveService(ServiceKey("", TcfDataSource::class)) as TcfDataSource)
}
