package com.dorrara.admobsdk.data.remote.connection

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/**
 * Exposes the repository's network state to observers.
 */
class InternetViewModel(repository: ConnectivityRepository) : ViewModel() {
    val isOnline: LiveData<Boolean> = repository.isOnline
}
