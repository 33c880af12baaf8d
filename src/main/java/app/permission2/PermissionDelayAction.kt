/*
 * Opens the all-files-access settings screen through a forwarder wrapping the result launcher,
 * waits 100 ms, then runs the caller's action.
 */
package app.permission2

import android.content.Context

import app.analytics.IntentForwarder
import app.screens.ScreenUtils

import androidx.activity.result.ActivityResultLauncher
import android.content.Intent

import kotlinx.coroutines.delay

/**
 * Any mode outside 0 to 4 uses the last forwarder variant.
 */
suspend fun runPermissionDelayAction(
    context: Context,
    action: () -> Unit,
    requester: ActivityResultLauncher<Intent?>,
    mode: Int
) {


    // Each mode passes the requester on with its own forwarder variant
    val forwarder = when (mode) {
        0 -> IntentForwarder(requester, 2)
        1 -> IntentForwarder(requester, 6)
        2 -> IntentForwarder(requester, 9)
        3 -> IntentForwarder(requester, 12)
        4 -> IntentForwarder(requester, 14)

        else -> IntentForwarder(requester, 17)
    }


    ScreenUtils.launchAllFilesAccessSettings(
        context, forwarder
    )
    // The action runs once the launch call returns and 100 ms pass, not when the user answers.
    delay(100L)
    action.invoke()
}
