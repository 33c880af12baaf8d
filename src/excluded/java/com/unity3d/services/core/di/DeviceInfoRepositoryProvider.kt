/*
 * Assembles an AndroidDeviceInfoRepository from the static, dynamic and privacy device-info data
 * sources plus the SessionRepository. All four are resolved from the registry each time invoke
 * runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository

import kotlin.jvm.functions.Function0

internal class DeviceInfoRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<DeviceInfoRepository> {
    override fun invoke(): DeviceInfoRepository {
        // The three data sources have distinct types, so a misordered argument here fails at
        // compile time rather than silently wiring the wrong source. The SessionRepository comes
        // from whatever the registry holds for that type.
        return AndroidDeviceInfoRepository(
            registry.resolveService(ServiceKey("", StaticDeviceInfoDataSource::class)),
            registry.resolveService(ServiceKey("", DynamicDeviceInfoDataSource::class)),
            registry.resolveService(ServiceKey("", PrivacyDeviceInfoDataSource::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
