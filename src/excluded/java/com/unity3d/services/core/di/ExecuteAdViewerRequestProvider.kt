/*
 * Builds an AndroidExecuteAdViewerRequest on each invoke from two registry lookups: the D_2 keyed
 * "io_dispatcher" and the HttpClient. No instance is cached, so every call constructs a fresh
 * object.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.services.core.network.core.HttpClient

import kotlin.jvm.functions.Function0

import tc.D_2

internal class ExecuteAdViewerRequestProvider(
    private val registry: ServicesRegistry
) : Function0<ExecuteAdViewerRequest> {
    override fun invoke(): ExecuteAdViewerRequest {
        return AndroidExecuteAdViewerRequest(
            registry.resolveService(ServiceKey("io_dispatcher", D_2::class)),
            registry.resolveService(ServiceKey("", HttpClient::class))
        )
    }
}
