/*
 * Routes one (Any?) -> Unit callback to JalneRelViewModel actions by kind. Select-all and path
 * toggling run on Dispatchers.IO in viewModelScope, so they end when the view model is cleared.
 * Both scan kinds call startScan on the calling thread.
 */
package app.feature

import androidx.lifecycle.viewModelScope
import app.jalnerel.JalneRelViewModel
import app.jalnerel.selectAllInCategory
import app.jalnerel.toggleSelectedPathInGroups
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SwitchCallback(
    private val viewModel: JalneRelViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val selected = p1 as Boolean
                viewModel.viewModelScope.launch(
                    Dispatchers.IO
                ) { selectAllInCategory(viewModel, selected) }
            }

            // The Boolean is cast only to check its type. Its value is ignored, so kind 1 always
            // scans with false.
            1 -> { p1 as Boolean
                viewModel.startScan(false)
            }

            2 -> { val path = p1 as String
                viewModel.viewModelScope.launch(
                    Dispatchers.IO
                ) { toggleSelectedPathInGroups(viewModel, path) }
            }

            else -> { p1 as Boolean
                viewModel.startScan(true)
            }
        }
    }
}
