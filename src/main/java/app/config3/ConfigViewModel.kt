/*
 * Holds onboarding UI state in a private mutable flow, starting from a default OnboardingState and
 * exposed read-only as uiState.
 */
package app.config3

import androidx.lifecycle.ViewModel
import app.remoteconfig2.RemoteConfigHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import onboarding.OnboardingState

class ConfigViewModel(
    remoteConfigs: RemoteConfigHolder
) : ViewModel() {

    private val _uiState = MutableStateFlow(OnboardingState())
    val uiState = _uiState.asStateFlow()

}
