/*
 * Builds an AndroidDynamicDeviceInfoDataSource from the registry's Context and its
 * LifecycleDataSource and returns it as a DynamicDeviceInfoDataSource. Both dependencies are
 * resolved on each invoke, and each cast throws if the registry returns an object of another type.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda43(private val registry: ServicesRegistry) : Function0<DynamicDeviceInfoDataSource> {
    override fun invoke(): DynamicDeviceInfoDataSource = AndroidDynamicDeviceInfoDataSource(registry.resolveService(ServiceKey("", Context::class)) as Context, registry.resolveService(ServiceKey("", LifecycleDataSource::class)) as LifecycleDataSource)
}
