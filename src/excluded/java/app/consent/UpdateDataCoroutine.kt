/*
 * Runs one of two suspend bodies against a data store, with the mode fixed by which secondary
 * constructor is used. The read body loads the current data and version into caller-owned Ref
 * holders, and on a CorruptionException it takes the version from store.j instead. The update body
 * takes the current snapshot, runs the transform in the given context, and rejects the result if
 * the snapshot's data hash changed. It writes only when the new data differs from the old.
 */
package app.consent

import androidx.datastore.core.CorruptionException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

/** Suspend block over a data store; [mode] selects which body runs. */
class UpdateDataCoroutine private constructor(
    val mode: Int,
    val store: a5.k0_2,
    val first: Any?,
    val second: Any?,
) : suspend () -> Any? {

    /**
     * Selects mode 1, the update body. It returns the transformed data.
     */
    constructor(store: a5.k0_2, context: CoroutineContext, transform: suspend (Any?) -> Any?) :
        this(1, store, context, transform)

    /**
     * Selects mode 0, the read body. Its results reach the caller only through the two Ref
     * holders.
     */
    constructor(newData: Ref.ObjectRef<Any?>, store: a5.k0_2, version: Ref.IntRef) :
        this(0, store, newData, version)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val newData = first as Ref.ObjectRef<Any?>
                val version = second as Ref.IntRef
                try {
                    newData.element = store.i()
                    version.element = (store.g().b() as Number).toInt()
                } catch (ex: CorruptionException) {
                    // If i() threw, newData.element still holds whatever the caller put there. If
                    // g() threw, it holds the data just read.
                    version.element = (store.j(newData.element, true) as Number).toInt()
                }
                Unit
            }
            else -> {
                val current = a5.k0_2.f(store, true) as a5.e_2
                val transform = second as suspend (Any?) -> Any?
                val newData = withContext(first as CoroutineContext) { transform(current.b) }
                val value = current.b
                // A null value hashes to 0. If the transform mutated current.b in place, its hash
                // no longer matches c and the update fails before any write.
                if ((value?.hashCode() ?: 0) != current.c) {
                    throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
                }
                // The comparison uses equals, so an equal result skips the write but is still
                // returned.
                if (current.b != newData) {
                    store.j(newData, true)
                }
                newData
            }
        }
    }
}
