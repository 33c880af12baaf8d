/*
 * Creates an AndroidDiagnosticEventRepository driven by a CoroutineTimer. The timer is resolved
 * from the registry each time invoke is called, and the provider keeps no state apart from the
 * registry reference.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.utils.CoroutineTimer

import kotlin.jvm.functions.Function0

internal class DiagnosticEventRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<DiagnosticEventRepository> {
    override fun invoke(): DiagnosticEventRepository {
        return AndroidDiagnosticEventRepository(
            registry.resolveService(ServiceKey("", CoroutineTimer::class))
        )
    }
}
