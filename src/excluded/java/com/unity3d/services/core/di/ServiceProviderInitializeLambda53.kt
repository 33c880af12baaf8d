/*
 * Constructs a WebviewConfigurationDataSource directly around the ProtoStore registered as
 * "webview_config.pb", bypassing UnityAdsModule. The store is resolved when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import l0.h_2 as ProtoStore

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda53(private val registry: ServicesRegistry) : Function0<WebviewConfigurationDataSource> {
    override fun invoke(): WebviewConfigurationDataSource = WebviewConfigurationDataSource(registry.resolveService(ServiceKey("webview_config.pb", ProtoStore::class)) as ProtoStore)
}
