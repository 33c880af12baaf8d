/*
 * Creates an AndroidShow on each invoke from the AdRepository, a GameServerIdReader and
 * SendDiagnosticEvent, all looked up in the shared ServicesRegistry at call time. The three types
 * differ, so argument order is checked by the compiler.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show

import kotlin.jvm.functions.Function0

internal class ShowProvider(
    private val registry: ServicesRegistry
) : Function0<Show> {
    override fun invoke(): Show {
        return AndroidShow(
            registry.resolveService(ServiceKey("", AdRepository::class)),
            registry.resolveService(ServiceKey("", GameServerIdReader::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
