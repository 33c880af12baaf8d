/*
 * Holds the splash screen's state: two flags that outside code sets, combined so that
 * NetworkSetupCollector runs on each change, and an event channel exposed as a flow.
 */
package app.navigation2

import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.monetization.handler.ActivityHolder

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

class SplashViewModel(
    private val monetizationHandler: ActivityHolder
) : ViewModel() {
    var isAppInitialized = false
    /**
     * Channel() with no capacity is a rendezvous channel, and receiveAsFlow delivers each event to
     * only one collector.
     */
    internal val _events = Channel<Event>()
    val eventFlow = _events.receiveAsFlow()
    val isNetworkAvailableState = MutableStateFlow(false)
    val isSetupDoneState = MutableStateFlow(false)

    init {
        // Eager sharing starts the combination at construction and keeps it running until
        // viewModelScope is cancelled.
        combine(
            isNetworkAvailableState,
            isSetupDoneState,
            NetworkSetupCollector(this)
        )
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    override fun onCleared() {
        Log.d("SplashViewModelTAG", "onCleared: ")
    }
}
