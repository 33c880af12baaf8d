/*
 * Holds the data usage screen's state in a StateFlow and fills it as soon as the ViewModel is
 * built: reload clears both lists, then fetches the Wi-Fi and mobile usage in viewModelScope. The
 * UI reads uiState, the read-only view of state, and reload can be called again on the same
 * ViewModel to repeat the cycle.
 */
package app.usage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datausage.DataUsageType
import app.datausage.ResponseAppDataUsageModel
import app.datausage2.DataUsageRouter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The data usage screen's ViewModel: loads the Wi-Fi and the mobile list through the router.
 */
class SearchViewModel(val dataUsageProvider: DataUsageRouter) : ViewModel() {
    val state = MutableStateFlow(DataUsageState())
    val uiState = state.asStateFlow()

    init {
        reload(this)
    }

    companion object {
        /** Clears both lists and queries them again. */
        @JvmStatic
        fun reload(viewModel: SearchViewModel) {
            viewModel.state.update { it.copy(wifiUsage = null, mobileUsage = null) }
            // The two queries run one after the other, and both lists are published in a single
            // update, so the UI never sees one list filled while the other is still null. The
            // coroutine is cancelled with the ViewModel.
            viewModel.viewModelScope.launch {
                val wifi = viewModel.dataUsageProvider.getDataUsage(DataUsageType.TYPE_WIFI_DATA) as ResponseAppDataUsageModel
                val mobile = viewModel.dataUsageProvider.getDataUsage(DataUsageType.TYPE_MOBILE_DATA) as ResponseAppDataUsageModel
                viewModel.state.update { it.copy(wifiUsage = wifi, mobileUsage = mobile) }
            }
        }
    }
}
