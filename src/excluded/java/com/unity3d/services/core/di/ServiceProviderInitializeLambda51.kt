/*
 * Creates a FetchGLInfoDataMigration from the registry's GetOpenGLRendererInfo and returns it as a
 * DataMigration. ServiceProviderInitializeLambda21 resolves a DataMigration named "glinfo" for its
 * store.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import l0.c_2 as DataMigration

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda51(private val registry: ServicesRegistry) : Function0<DataMigration> {
    override fun invoke(): DataMigration = FetchGLInfoDataMigration(registry.resolveService(ServiceKey("", GetOpenGLRendererInfo::class)) as GetOpenGLRendererInfo)
}
