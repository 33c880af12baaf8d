/*
 * Creates an AndroidHandleOpenUrl around the Android Context held by the registry. The lookup
 * happens at each invoke, and each call constructs a new handler.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.HandleOpenUrl

import kotlin.jvm.functions.Function0

internal class HandleOpenUrlProvider(
    private val registry: ServicesRegistry
) : Function0<HandleOpenUrl> {
    override fun invoke(): HandleOpenUrl {
        return AndroidHandleOpenUrl(
            registry.resolveService(ServiceKey("", Context::class))
        )
    }
}
