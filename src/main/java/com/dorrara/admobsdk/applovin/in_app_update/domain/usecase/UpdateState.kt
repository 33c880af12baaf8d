/*
 * Defines the closed set of update states that InAppUpdateManager passes to its
 * updateStateCallback, so a when over them needs no else branch.
 */
package com.dorrara.admobsdk.applovin.in_app_update.domain.usecase

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class UpdateState {
    @StabilityInferred(parameters = 0)
    object Unknown : UpdateState()
    @StabilityInferred(parameters = 0)
    object NoUpdateAvailable : UpdateState()
    /**
     * progress is a truncated whole percent, bytesDownloaded * 100 / totalBytes, so 512 of 2048
     * bytes gives 25; it stays 0 while the total size is still unknown.
     */
    @StabilityInferred(parameters = 0)
    data class Downloading(val progress: Int) : UpdateState()
    @StabilityInferred(parameters = 0)
    object Downloaded : UpdateState()
    @StabilityInferred(parameters = 0)
    object Installed : UpdateState()
    @StabilityInferred(parameters = 0)
    object Completed : UpdateState()
    @StabilityInferred(parameters = 0)
    object Pending : UpdateState()
    @StabilityInferred(parameters = 0)
    object Failed : UpdateState()
    @StabilityInferred(parameters = 0)
    object Canceled : UpdateState()
    @StabilityInferred(parameters = 0)
    object Idle : UpdateState()
    /**
     * The manager sends this with a message when the install status is 0.
     */
    @StabilityInferred(parameters = 0)
    data class Error(val message: String) : UpdateState()
}
