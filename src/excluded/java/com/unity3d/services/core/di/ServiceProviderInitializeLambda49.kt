/*
 * Builds an AndroidRemoteCacheDataSource around the registry's HttpClient and returns it as a
 * CacheDataSource. The client is resolved on each invoke, and the cast throws on a mismatched
 * type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.services.core.network.core.HttpClient

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda49(private val registry: ServicesRegistry) : Function0<CacheDataSource> {
    override fun invoke(): CacheDataSource = AndroidRemoteCacheDataSource(registry.resolveService(ServiceKey("", HttpClient::class)) as HttpClient)
}
