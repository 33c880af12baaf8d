/*
 * Holds sort settings as a read-only StateFlow that starts from a default SortSettings value for
 * observers.
 */
package app.pager

import androidx.lifecycle.ViewModel
import cleaner.CleanerPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PrefViewModel(
    prefHelper: CleanerPreferences
) : ViewModel() {

    val sortSettings: StateFlow<SortSettings> = MutableStateFlow(SortSettings()).asStateFlow()

}
