/*
 * Creates an AndroidStoreDataSource from the registry's Context and returns it as a
 * StoreDataSource. ServiceProviderInitializeLambda50 resolves a StoreDataSource as one of its
 * inputs.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidStoreDataSource
import com.unity3d.ads.core.data.datasource.StoreDataSource

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda40(private val registry: ServicesRegistry) : Function0<StoreDataSource> {
    override fun invoke(): StoreDataSource = AndroidStoreDataSource(registry.resolveService(ServiceKey("", Context::class)) as Context)
}
