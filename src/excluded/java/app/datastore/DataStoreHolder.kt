/*
 * Holds one store built once per holder. The init block creates a coroutine scope and passes it
 * with a ScopeTask to e5.a_2, then fills the delegate's cached field d only if it is empty.
 * transformData wraps a caller's function in a TransformTask and runs it through g0_2.w with an
 * empty context.
 */
package app.datastore

import android.content.Context
import app.tasks.ScopeTask
import app.tasks.TransformTask
import gv.d_2
import kotlin.coroutines.EmptyCoroutineContext
import wg.t1_2
import zu.g0_2

class DataStoreHolder(
    val context: Context,
    val name: String
) {
    val threadState = ThreadLocal<Any?>()

    val dataStore: f5.d_2

    init {
        // Builds the store once, guarded by the delegate's lock
        val produceMigrations = ScopeTask(this, 11)
        val scope = g0_2.b(d_2.c.plus(g0_2.e()))
        val delegate = e5.a_2(name, produceMigrations, scope)
        var store = delegate.d
        if (store == null) {
            synchronized(delegate.c) {
                // Checked again under the lock so that a thread that waited here reuses the store
                // another thread set, instead of building a second one.
                if (delegate.d == null) {
                    val applicationContext = context.applicationContext
                    delegate.d = t1_2.s(
                        produceMigrations.invoke(applicationContext) as List<*>,
                        scope,
                        d5.a_2(1, applicationContext, delegate)
                    )
                }
                store = delegate.d!!
            }
        }
        dataStore = store!!
    }

    fun transformData(transform: (Any?) -> Any?) {
        g0_2.w(
            EmptyCoroutineContext,
            TransformTask(this, transform, null, 24)
        ) as f5.b_2?
    }
}
