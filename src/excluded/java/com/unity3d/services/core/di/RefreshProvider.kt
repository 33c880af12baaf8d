/*
 * Constructs an AndroidRefresh on each invoke from four registry lookups. These are the D_2 keyed
 * "default_dispatcher", the GetAdDataRefreshRequest, the GetRequestPolicy keyed "ad_req" and the
 * GatewayClient.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.gatewayclient.GatewayClient

import kotlin.jvm.functions.Function0

import tc.D_2

internal class RefreshProvider(
    private val registry: ServicesRegistry
) : Function0<Refresh> {
    override fun invoke(): Refresh {
        // The request policy is chosen by the "ad_req" key. Any other key would resolve a
        // different GetRequestPolicy registration, if one exists, without any compile-time error.
        return AndroidRefresh(
            registry.resolveService(ServiceKey("default_dispatcher", D_2::class)),
            registry.resolveService(ServiceKey("", GetAdDataRefreshRequest::class)),
            registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)),
            registry.resolveService(ServiceKey("", GatewayClient::class))
        )
    }
}
