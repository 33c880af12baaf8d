/*
 * Builds a TransactionEventManager directly, rather than through an Android-prefixed
 * implementation, from seven registry lookups made when invoke runs. These are the J_2 keyed
 * "transaction_scope", StoreMonitor, GetTransactionData, GetTransactionRequest,
 * TransactionEventRepository, the "iap_transaction.pb" data source and SendDiagnosticEvent.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.services.store.StoreMonitor

import kotlin.jvm.functions.Function0

import tc.J_2

internal class TransactionEventManagerProvider(
    private val registry: ServicesRegistry
) : Function0<TransactionEventManager> {
    override fun invoke(): TransactionEventManager {
        // The J_2 is taken from the "transaction_scope" key, not from a shared scope, and the byte
        // store is taken from "iap_transaction.pb". Changing either key rewires the manager to a
        // different registered instance with no compile-time error, because only the key string
        // distinguishes it.
        return TransactionEventManager(
            registry.resolveService(ServiceKey("transaction_scope", J_2::class)),
            registry.resolveService(ServiceKey("", StoreMonitor::class)),
            registry.resolveService(ServiceKey("", GetTransactionData::class)),
            registry.resolveService(ServiceKey("", GetTransactionRequest::class)),
            registry.resolveService(ServiceKey("", TransactionEventRepository::class)),
            registry.resolveService(ServiceKey("iap_transaction.pb", ByteStringDataSource::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
