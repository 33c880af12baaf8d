package com.dorrara.admobsdk.applovin.in_app_update.domain.repository

import O6.u0_2
import O8.k0
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.play.core.install.InstallState
import com.dorrara.admobsdk.applovin.in_app_update.domain.usecase.UpdateState
import k6.b_2
import k6.m_2
import k6.n_2
import m6.a_2

@StabilityInferred(parameters = 0)
class InAppUpdateManager(context: Context) {

    /**
     * Built on first access rather than in the constructor, so the lambda keeps the passed Context
     * until then.
     */
    private val appUpdateManager: b_2 by lazy { u0_2.L(context) }
    /**
     * Holds the last registered listener so unregisterListener can remove it; null when none is
     * registered.
     */
    private var updateListener: a_2? = null
    /**
     * Every emit uses a null-safe call, so states raised while this is null are dropped.
     */
    var updateStateCallback: ((UpdateState) -> Unit)? = null

    companion object {
        private const val REQUEST_CODE_UPDATE = 1001
    }

    /**
     * Called when an update has been fully downloaded and is ready to be installed.
     * Prompts the user to immediately restart the app to complete the installation.
     */
    private fun promptForAppRestart() {
        val mAppUpdateManager = appUpdateManager
        (mAppUpdateManager as com.google.android.play.core.appupdate.a_2).a()
    }


    /**
     * Registers a listener to receive update state changes and notifies observers
     * based on Play Store update status.
     */
    private fun registerListener() {
        Log.i("IAP", "registerListener: called")
        val listener = a_2 { state: InstallState ->
            Log.i("IAP", "registerListener: $state")
            // Status codes without a branch here, such as 3, produce no callback.
            when ((state as m6.b_2).a) {
                0 -> {
                    updateStateCallback?.invoke(UpdateState.Error("Unknown update status"))
                }

                1 -> {
                    updateStateCallback?.invoke(UpdateState.Pending)
                }

                2 -> {
                    Log.i("IAP", "DOWNLOADING: $state")
                    val downloadState = state as m6.b_2
                    val totalBytes = downloadState.c
                    // Guards the division; a zero or negative total reports 0 percent.
                    if (totalBytes > 0) {
                        // Multiplying before dividing keeps precision, and the result is
                        // truncated: 1500 of 4000 bytes gives 150000 / 4000 = 37.
                        val progress = (downloadState.b * 100 / totalBytes).toInt()
                        updateStateCallback?.invoke(UpdateState.Downloading(progress))
                    } else {
                        updateStateCallback?.invoke(UpdateState.Downloading(0))
                    }
                }

                4 -> {
                    updateStateCallback?.invoke(UpdateState.Completed)
                }

                5 -> {
                    updateStateCallback?.invoke(UpdateState.Failed)
                }

                6 -> {
                    updateStateCallback?.invoke(UpdateState.Canceled)
                }

                11 -> {
                    updateStateCallback?.invoke(UpdateState.Downloaded)
                    // Observers get Downloaded before the restart prompt is triggered.
                    promptForAppRestart()
                }
            }
        }
        updateListener = listener
        Log.i("IAP", "registerListener: after called")
        (appUpdateManager as com.google.android.play.core.appupdate.a_2).c(listener)
    }

    /**
     * Initiates a flexible update flow using the Play Core API.
     *
     * This method checks for available app updates and starts a flexible update if one is available.
     * A flexible update allows the user to continue using the app while the download happens in the background.
     *
     * After the update is downloaded, a prompt will ask the user to restart the app to complete installation.
     *
     * @param activity The current activity used to launch the update flow.
     */
    fun checkForFlexibleUpdate(activity: Activity) {
        val mAppUpdateManager = appUpdateManager
        val appUpdateInfoTask = (mAppUpdateManager as com.google.android.play.core.appupdate.a_2).b()

        // A failed check is only logged; the callback is not invoked.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.a == 2 &&
                appUpdateInfo.a(n_2.a(0).a()) != null
            ) {
                val options: m_2 = n_2.a(0)
                // enable option b and mark it as set in the flag bits
                options.b = true
                // The OR sets bit 2 and keeps any bits already set in c.
                options.c = (options.c.toInt() or 2).toByte()
                (appUpdateManager as com.google.android.play.core.appupdate.a_2).d(
                    appUpdateInfo,
                    activity, options.a()
                )
                // The listener is registered only after a flow was launched; the other branch
                // registers nothing.
                registerListener()

            } else {
                updateStateCallback?.invoke(UpdateState.NoUpdateAvailable)
            }
        }.addOnFailureListener { e ->
            Log.e("IAP", "checkForFlexibleUpdate: ", e)
        }
    }

    /**
     * Initiates an immediate update flow using the Play Core API.
     *
     * This method checks for available app updates and starts an immediate update if one is available.
     * An immediate update requires the user to update before continuing to use the app.
     *
     * @param activity The current activity used to launch the update flow.
     */
    fun checkForImmediateUpdate(activity: Activity) {
        val mAppUpdateManager = appUpdateManager
        val appUpdateInfoTask = (mAppUpdateManager as com.google.android.play.core.appupdate.a_2).b()

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            Log.i("IAP", ("addOnSuccessListener: " + appUpdateInfo.b + " "))
            // Same gate as the flexible check, but with type 1 options.
            if (appUpdateInfo.a == 2 &&
                appUpdateInfo.a(n_2.a(1).a()) != null
            ) {
                val options: m_2 = n_2.a(1)
                // enable option b and mark it as set in the flag bits
                options.b = true
                options.c = (options.c.toInt() or 2).toByte()
                (appUpdateManager as com.google.android.play.core.appupdate.a_2).d(
                    appUpdateInfo,
                    activity, options.a()
                )
                registerListener()

            } else {
                updateStateCallback?.invoke(UpdateState.NoUpdateAvailable)
            }
        }.addOnFailureListener { e ->
            Log.e("IAP", "checkForImmediateUpdate: ", e)
        }
    }

    /**
     * Acts only on request code 1001. Any result other than OK or CANCELED reports Failed.
     */
    fun handleUpdateResult(requestCode: Int, resultCode: Int) {
        if (requestCode == REQUEST_CODE_UPDATE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    updateStateCallback?.invoke(UpdateState.Completed)
                }

                Activity.RESULT_CANCELED -> {
                    updateStateCallback?.invoke(UpdateState.Canceled)
                }

                else -> updateStateCallback?.invoke(UpdateState.Failed)
            }
        }
    }

    /**
     * A second call finds the field null and does nothing.
     */
    fun unregisterListener() {
        updateListener?.let { listener ->
            (appUpdateManager as com.google.android.play.core.appupdate.a_2).e(listener)
            updateListener = null
        }
    }
}
