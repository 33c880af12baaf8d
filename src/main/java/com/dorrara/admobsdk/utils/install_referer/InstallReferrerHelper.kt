package com.dorrara.admobsdk.utils.install_referer

import android.content.Context
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * Holds one client shared by all calls; each call to getInstallReferrer replaces it.
 */
object InstallReferrerHelper {
    private var referrerClient: InstallReferrerClient? = null

    // Define a data class to return the required details
    data class ReferrerDetails(
        val installReferrer: String,
        val referrerClickTimestampSeconds: Long,
        val installBeginTimestampSeconds: Long,
        val googlePlayInstantParam: Boolean
    )

    // Function to get install referrer and execute the callback
    fun getInstallReferrer(context: Context, callback: (ReferrerDetails?) -> Unit) {
        /**
         * A new client is built on every call, and fetchReferrerDetails reads this field, so it
         * is pointed back at this call's client right before the details are read.
         */
        val client = InstallReferrerClient.newBuilder(context).build()
        referrerClient = client

        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Any response code other than these three returns null through the callback.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        referrerClient = client
                        val referrerDetails = fetchReferrerDetails()
                        callback(referrerDetails) // Return data through the callback
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Log.e("Install Referrer", "Install Referrer API not supported.")
                        callback(null) // Return null in case of error
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        Log.e("Install Referrer", "Install Referrer service unavailable.")
                        callback(null) // Return null in case of error
                    }
                    else -> {
                        Log.e("Install Referrer", "Install Referrer setup failed: $responseCode")
                        callback(null) // Return null in case of error
                    }
                }
                client.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {
                Log.e("Install Referrer", "Service disconnected.")
                // The callback receives null both for setup failures and for a lost connection, so
                // callers cannot tell these cases apart.
                callback(null) // Return null if the service is disconnected
            }
        })
    }

    // Fetch install referrer details
    private fun fetchReferrerDetails(): ReferrerDetails? {
        return try {
            // The return null below exits fetchReferrerDetails itself, not just the let block, so
            // a null referrer string yields null details. Any exception from the client is logged
            // and also yields null.
            referrerClient?.installReferrer?.let { response ->
                ReferrerDetails(
                    installReferrer = response.installReferrer ?: return null,
                    referrerClickTimestampSeconds = response.referrerClickTimestampSeconds,
                    installBeginTimestampSeconds = response.installBeginTimestampSeconds,
                    googlePlayInstantParam = response.googlePlayInstantParam
                )
            }
        } catch (e: Exception) {
            Log.e("Install Referrer", "Error fetching referrer details: ${e.message}")
            null
        }
    }
}
