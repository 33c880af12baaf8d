/*
 * Shows the in-app update status as one line of text, or as a circular progress indicator while a
 * download is running, recomposing whenever the view model's StateFlow emits. On first composition
 * it asks the view model for a flexible update check and then an immediate one, passing the
 * current context cast to Activity, so it must be hosted in an Activity context.
 */
package com.dorrara.admobsdk.applovin.in_app_update.presentation.ui

import android.app.Activity
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import com.dorrara.admobsdk.applovin.in_app_update.domain.usecase.UpdateState
import com.dorrara.admobsdk.applovin.in_app_update.presentation.viewmodel.InAppUpdateViewModel

@Composable
fun InAppUpdateScreen(viewModel: InAppUpdateViewModel) {
    val context = LocalContext.current
    val updateState by viewModel.updateState.collectAsState()

    // Keyed on Unit, so both checks are requested once when the screen enters composition, not on
    // every recomposition; each call launches its own coroutine in the view model, so they start
    // in this order but may finish in any order.
    LaunchedEffect(Unit) {
        viewModel.checkForFlexibleUpdate(context as Activity)
        viewModel.checkForImmediateUpdate(context as Activity)
    }

    when (updateState) {
        is UpdateState.Pending -> {
            Text("Update is pending...")
        }
        is UpdateState.Downloading -> {
            // updateState is a delegated property, so no smart cast applies and an explicit cast
            // is needed; progress is read as a percentage, e.g. 45 becomes 0.45 on the indicator's
            // 0 to 1 scale.
            val progress = (updateState as UpdateState.Downloading).progress
            CircularProgressIndicator(
                progress = { progress / 100f }
            )
        }
        is UpdateState.Downloaded -> {
            Text("Update downloaded. Please restart the app.")
        }
        is UpdateState.Canceled -> {
            Text("Update canceled.")
        }
        UpdateState.Completed -> {
            Text("Update Completed.")
        }
        UpdateState.Failed -> {
            Text("Update Failed.")
        }
        UpdateState.Idle -> {
            Text("Update Idle.")
        }
        UpdateState.Installed -> {
            Text("Update Installed.")
        }
        UpdateState.NoUpdateAvailable -> {
            Text("Update No Update Available.")
        }
        UpdateState.Unknown -> {
            Text("Update UnKnown Error.")
        }
        is UpdateState.Error -> {
            Text("Update Error.")
        }
        else -> {}
    }
}
