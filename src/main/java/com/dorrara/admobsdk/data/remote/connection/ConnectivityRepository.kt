package com.dorrara.admobsdk.data.remote.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Watches the default network and posts true while one is available.
 */
class ConnectivityRepository(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val _isOnline = MutableLiveData(isConnected(context))
    val isOnline: LiveData<Boolean> = _isOnline

    init {
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                _isOnline.postValue(true)
            }

            override fun onLost(network: Network) {
                _isOnline.postValue(false)
            }
        })
    }
}
