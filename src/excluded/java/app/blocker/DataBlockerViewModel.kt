/*
 * Sets up the data-blocker state when created, in a fixed order. It first hands the app loader's
 * state flow, this view model and an empty GetAllAppsState to r0_2.s. Then it seeds a
 * DataBlockerState from a stored preference, and last it launches a CoroutineTask on the injected
 * scope.
 */
package app.blocker

import androidx.lifecycle.s0_2

import androidx.lifecycle.z0_2

import app.allapps.AppListLoader

import app.allapps.CoroutineTask

import app.allapps.GetAllAppsState

import cleaner.CleanerPreferences

import cv.r0_2

import cv.u0_2

import zu.d0_2

import zu.g0_2

class DataBlockerViewModel (
    private val getAllAppsUseCase : AppListLoader,
    private val prefHelper : CleanerPreferences,
    private val scope : d0_2
)  : z0_2() {

    init {
        r0_2.s(getAllAppsUseCase.stateFlow, s0_2.g(this), u0_2.a, GetAllAppsState())

        val state = r0_2.c(DataBlockerState())
        // Retry until the compare-and-set stores the service flag
        do {
            val current = state.value
            val currentState = current as DataBlockerState
            // The preference is read inside the loop, so a retry after a lost race reads it again;
            // a missing key gives false.
            val updated = currentState.copy(
                isChecked = prefHelper.preferences.getBoolean("isServiceEnabled", false)
            )
        } while (!state.i(current, updated))

        g0_2.v(scope, null, null, CoroutineTask(this, null, 4), 3)
    }
}
