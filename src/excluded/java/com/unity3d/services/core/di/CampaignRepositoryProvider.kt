/*
 * Supplies a new AndroidCampaignRepository whenever it is invoked. The repository is wired to the
 * GetSharedDataTimestamps service, which is resolved from the registry at call time; the registry
 * is the provider's only state.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

import kotlin.jvm.functions.Function0

internal class CampaignRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<CampaignRepository> {
    override fun invoke(): CampaignRepository {
        return AndroidCampaignRepository(
            registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class))
        )
    }
}
