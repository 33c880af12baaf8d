package com.dorrara.admobsdk.applovin.in_app_update.domain.repository

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.dorrara.admobsdk.applovin.in_app_update.domain.usecase.UpdateState

@StabilityInferred(parameters = 0)
class InAppUpdateManager(context: Context) {

    /**
     * Built on first access rather than in the constructor, so the lambda keeps the passed Context
     * until then.
     */
    private val appUpdateManager: AppUpdateManager by lazy { AppUpdateManagerFactory.create(context) }
    /**
     * Holds the last registered listener so unregisterListener can remove it; null when none is
     * registered.
     */
    private var updateListener: InstallStateUpdatedListener? = null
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
        mAppUpdateManager.completeUpdate()
    }


    /**
     * Registers a listener to receive update state changes and notifies observers
     * based on Play Store update status.
     */
    private fun registerListener() {
        Log.i("IAP", "registerListener: called")
        val listener = InstallStateUpdatedListener { state: InstallState ->
            Log.i("IAP", "registerListener: $state")
            // Status codes without a branch here, such as 3, produce no callback.
            when (state.installStatus()) {
                0 -> {
                    updateStateCallback?.invoke(UpdateState.Error("Unknown update status"))
                }

                1 -> {
                    updateStateCallback?.invoke(UpdateState.Pending)
                }

                2 -> {
                    Log.i("IAP", "DOWNLOADING: $state")
                    val totalBytes = state.totalBytesToDownload()
                    // Guards the division; a zero or negative total reports 0 percent.
                    if (totalBytes > 0) {
                        // Multiplying before dividing keeps precision, and the result is
                        // truncated: 1500 of 4000 bytes gives 150000 / 4000 = 37.
                        val progress = (state.bytesDownloaded() * 100 / totalBytes).toInt()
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
        updateListener?.let { appUpdateManager.unregisterListener(it) }
        updateListener = listener
        Log.i("IAP", "registerListener: after called")
        appUpdateManager.registerListener(listener)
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
        val appUpdateInfoTask = mAppUpdateManager.appUpdateInfo

        // A failed check is only logged; the callback is not invoked.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == 2 &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))
            ) {
                val options: AppUpdateOptions.Builder = AppUpdateOptions.newBuilder(0)
                // allow asset pack deletion to make room for the update
                options.setAllowAssetPackDeletion(true)
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    activity, options.build()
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
        val appUpdateInfoTask = mAppUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            Log.i("IAP", ("addOnSuccessListener: " + appUpdateInfo.availableVersionCode() + " "))
            // Same gate as the flexible check, but with type 1 options.
            if (appUpdateInfo.updateAvailability() == 2 &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))
            ) {
                val options: AppUpdateOptions.Builder = AppUpdateOptions.newBuilder(1)
                // allow asset pack deletion to make room for the update
                options.setAllowAssetPackDeletion(true)
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    activity, options.build()
                ).addOnSuccessListener { resultCode ->
                    handleUpdateResult(REQUEST_CODE_UPDATE, resultCode)
                }.addOnFailureListener {
                    updateStateCallback?.invoke(UpdateState.Failed)
                }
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
            appUpdateManager.unregisterListener(listener)
            updateListener = null
        }
    }
}
