/*
 * Builds a GameServerIdReader over the JsonStorage registered as "PUBLIC". That storage is
 * resolved when invoke runs, not when this provider is created.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.services.core.misc.JsonStorage

@SuppressWarnings("ktlint")
internal class ServiceProviderInitializeLambda39(private val registry: ServicesRegistry) : Function0<GameServerIdReader> {
    override fun invoke(): GameServerIdReader = GameServerIdReader(registry.resolveService(ServiceKey("PUBLIC", JsonStorage::class)) as JsonStorage)
}
