/*
 * Adapts view model events to a single (Any?) -> Unit callback type: the kind given at
 * construction picks how p1 is cast and which event reaches AppManagerViewModel.onEvent, and a p1
 * of the wrong type makes the cast throw.
 */
package app.appmanager

import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import app.events.OnAppUninstalled
import app.events.OnSelectAllClick
import app.events.PackageEvent
import app.events.UninstalledConfirmationClick

// One handler class for several screen callbacks, picked by kind
class AppManagerResultHandler(
    private val viewModel: AppManagerViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as Boolean
                viewModel.onEvent(UninstalledConfirmationClick)
            }

            1 -> {
                val isAllSelected = p1 as Boolean
                viewModel.onEvent(OnSelectAllClick(isAllSelected))
            }

            // RESULT_OK counts as uninstalled, and any other result code sends false, which the
            // view model does not act on.
            2 -> {
                val result = p1 as ActivityResult
                val isUninstalled = result.resultCode == Activity.RESULT_OK
                viewModel.onEvent(OnAppUninstalled(isUninstalled))
                Log.d("isUninstalled", "AppManagerScreen: uninstalled $isUninstalled")
            }

            else -> {
                // Any kind other than 0, 1 or 2 treats p1 as a package name to refresh.
                val packageName = p1 as String
                viewModel.onEvent(PackageEvent(packageName))
            }
        }
    }
}
