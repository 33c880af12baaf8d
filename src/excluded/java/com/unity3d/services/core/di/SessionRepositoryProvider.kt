/*
 * Assembles an AndroidSessionRepository from four ByteStringDataSource instances, the
 * NativeConfiguration message, the D_2 keyed "io_dispatcher" and SendDiagnosticEvent. Everything
 * is resolved from the registry when invoke runs, and each call creates a new repository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import gatewayprotocol.v1.NativeConfigurationOuterClass

import kotlin.jvm.functions.Function0

import tc.D_2

internal class SessionRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<SessionRepository> {
    override fun invoke(): SessionRepository {
        // Four arguments share the ByteStringDataSource type and are told apart only by their
        // keys. Because they are passed by position, reordering "gateway_cache.pb", "privacy.pb",
        // "privacy_fsm.pb" and "native_configuration.pb" compiles but feeds each store into
        // another slot. "gateway_cache.pb" is also the key BoldExperimentHandlerProvider resolves.
        return AndroidSessionRepository(
            registry.resolveService(ServiceKey("gateway_cache.pb", ByteStringDataSource::class)),
            registry.resolveService(ServiceKey("privacy.pb", ByteStringDataSource::class)),
            registry.resolveService(ServiceKey("privacy_fsm.pb", ByteStringDataSource::class)),
            registry.resolveService(ServiceKey("native_configuration.pb", ByteStringDataSource::class)),
            registry.resolveService(ServiceKey("", NativeConfigurationOuterClass.NativeConfiguration::class)),
            registry.resolveService(ServiceKey("io_dispatcher", D_2::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
