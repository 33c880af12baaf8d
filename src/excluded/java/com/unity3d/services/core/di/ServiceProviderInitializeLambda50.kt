/*
 * Assembles an AndroidStaticDeviceInfoDataSource from four registry lookups made when invoke runs:
 * the Context, the ByteStringDataSource named "glinfo.pb", an AnalyticsDataSource and a
 * StoreDataSource.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StoreDataSource

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda50(private val registry: ServicesRegistry) : Function0<StaticDeviceInfoDataSource> {
    /**
     * The "glinfo.pb" ByteStringDataSource is the type that ServiceProviderInitializeLambda22
     * produces. All four dependencies must therefore be registered before this call, or the lookup
     * or cast fails.
     */
    override fun invoke(): StaticDeviceInfoDataSource = AndroidStaticDeviceInfoDataSource(registry.resolveService(ServiceKey("", Context::class)) as Context, registry.resolveService(ServiceKey("glinfo.pb", ByteStringDataSource::class)) as ByteStringDataSource, registry.resolveService(ServiceKey("", AnalyticsDataSource::class)) as AnalyticsDataSource, registry.resolveService(ServiceKey("", StoreDataSource::class)) as StoreDataSource)
}
