/*
 * Creates an AndroidMediationDataSource over the JsonStorage registered as "PUBLIC" and returns it
 * as a MediationDataSource. The storage is resolved at invoke time, not at construction.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.services.core.misc.JsonStorage

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda47(private val registry: ServicesRegistry) : Function0<MediationDataSource> {
    override fun invoke(): MediationDataSource = AndroidMediationDataSource(registry.resolveService(ServiceKey("PUBLIC", JsonStorage::class)) as JsonStorage)
}
