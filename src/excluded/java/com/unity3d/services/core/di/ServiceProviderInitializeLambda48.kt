/*
 * Creates an AndroidPrivacyDeviceInfoDataSource from the registry's Context and returns it as a
 * PrivacyDeviceInfoDataSource. The Context is resolved when invoke runs, not when this provider is
 * built.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda48(private val registry: ServicesRegistry) : Function0<PrivacyDeviceInfoDataSource> {
    override fun invoke(): PrivacyDeviceInfoDataSource = AndroidPrivacyDeviceInfoDataSource(registry.resolveService(ServiceKey("", Context::class)) as Context)
}
