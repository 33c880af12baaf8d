/*
 * Supplies a value through Provider.get by building it with wh.a_2.e() and passing it to wd.g_2.d
 * before returning it. It also implements y0_2 and g_2: it always reports ready, never throws,
 * skips nothing, and its read method sets buffer.b to 4 and returns -4. The companion object
 * builds ViewModelProviders and back stack entries.
 */
package app.gallery.scan

import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import c6.k1_2
import j6.y0_2
import java.util.UUID
import javax.inject.Provider

class NavEntryFactory : y0_2, kotlin.coroutines.g_2, Provider<Any> {

    override fun get(): Any {
        return wh.a_2.e().also { wd.g_2.d(it) }
    }

    override fun isReady(): Boolean = true
    override fun maybeThrowError() {}
    override fun skipData(positionUs: Long): Int = 0
    override fun a(formatHolder: t9.c_2, buffer: b6.e_2, readFlags: Int): Int {
        buffer.b = 4
        return -4
    }

    companion object {
        @JvmStatic
        fun createViewModel(
            backStackEntry: ViewModelStoreOwner,
            factory: ViewModelProvider.Factory =
                (backStackEntry as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelProviderFactory
                    ?: t5.b_2.a,
        ): ViewModelProvider {
            // If the owner offers no default creation extras, CreationExtras.Empty is used, just
            // as the default factory falls back to t5.b_2.a.
            val extras =
                (backStackEntry as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            return ViewModelProvider(backStackEntry.viewModelStore, factory, extras)
        }

        @JvmStatic
        fun createBackStackEntry(
            navController: k1_2?,
            destination: b8.r_2,
            arguments: Bundle?,
            hostLifecycleState: Lifecycle.State,
            viewModelStoreProvider: b8.k_2?,
        ): b8.e_2 {
            // Each call draws a fresh random UUID string, so two entries built for the same
            // destination and arguments still get distinct ids.
            return b8.e_2(
                navController,
                destination,
                arguments,
                hostLifecycleState,
                viewModelStoreProvider,
                UUID.randomUUID().toString(),
                null,
            )
        }
    }
}
