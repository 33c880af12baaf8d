/*
 * Creates an AndroidSendDiagnosticEvent from a DiagnosticEventRepository and a
 * GetDiagnosticEventRequest, both resolved on invoke. The repository type is the one
 * DiagnosticEventRepositoryProvider produces, so sending events builds on that provider's output.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

import kotlin.jvm.functions.Function0

internal class SendDiagnosticEventProvider(
    private val registry: ServicesRegistry
) : Function0<SendDiagnosticEvent> {
    override fun invoke(): SendDiagnosticEvent {
        return AndroidSendDiagnosticEvent(
            registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)),
            registry.resolveService(ServiceKey("", GetDiagnosticEventRequest::class))
        )
    }
}
