/*
 * Creates a new AndroidCacheRepository on each invoke. Its four dependencies are resolved from the
 * shared ServicesRegistry only when invoke runs, not when the provider is constructed.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import com.unity3d.ads.core.data.repository.CacheRepository

import kotlin.jvm.functions.Function0

import tc.D_2

internal class CacheRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<CacheRepository> {
    override fun invoke(): CacheRepository {
        // The two CacheDataSource arguments have the same type and differ only by key. Because
        // arguments are passed by position, swapping "local" and "remote" would still compile but
        // would hand each source to the other's slot.
        return AndroidCacheRepository(
            registry.resolveService(ServiceKey("io_dispatcher", D_2::class)),
            registry.resolveService(ServiceKey("local", CacheDataSource::class)),
            registry.resolveService(ServiceKey("remote", CacheDataSource::class)),
            registry.resolveService(ServiceKey("", Context::class))
        )
    }
}
