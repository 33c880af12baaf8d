/*
 * Drives timed progress animations: each method steps a progress value upward from 0 in 101 steps,
 * writes every step into a view model's MutableStateFlow with getAndUpdate, and suspends between
 * steps. The methods must run inside a coroutine. Three of them end with a one-second pause and a
 * completion flag.
 */
package app.permission

import app.battery3.BatteryUiState
import app.battery3.BatteryViewModel
import app.deviceinfo.ui.DeviceInfoViewModel
import app.optimize.OptimizeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.getAndUpdate

class ReportAppsProgressAnimator {

    suspend fun animateReportApps(viewModel: ReportAppsViewModel) {
        val maxTime = 3000L
        val duration = (maxTime / 100)
        val maxLevel = 100
        // A scale of 1.01 makes levels run slightly ahead of i: i = 50 gives 50.5, truncated to
        // 50, and i = 100 gives 101. 101 steps of 30 ms take about 3 seconds.
        val btnLevel = (maxLevel + 1).toFloat() / maxLevel.toFloat()
        for (i in 0..maxLevel) {
            val level = (i * btnLevel).toInt()
            viewModel.state.getAndUpdate { it.copy(showProgress = level) }
            delay(duration)
        }
    }

    suspend fun animateBattery(viewModel: BatteryViewModel) {
        val maxTime = 6000L
        val duration = (maxTime / 100)
        val maxLevel = 100
        val btnLevel = maxLevel.toFloat() / maxLevel.toFloat()
        for (i in 0..maxLevel) {
            val level = (i * btnLevel).toInt()
            // Rebuilds the state instead of copying it, keeping the charging flag while replacing
            // the level.
            viewModel.state.getAndUpdate { BatteryUiState(level, it.isCharging) }
            delay(duration)
        }
        delay(1000L)
        // After the sweep and a one-second pause, marks the battery as charging and leaves the
        // level unchanged.
        viewModel.state.getAndUpdate { BatteryUiState(it.level, true) }
    }

    suspend fun animateOptimize(viewModel: OptimizeViewModel) {
        val maxTime = 6000L
        val duration = (maxTime / 100)
        val maxLevel = 100
        val btnLevel = maxLevel.toFloat() / maxLevel.toFloat()
        for (i in 0..maxLevel) {
            val level = (i * btnLevel).toInt()
            viewModel.state.getAndUpdate { it.copy(progress = level) }
            delay(duration)
        }
        delay(1000L)
        viewModel.state.getAndUpdate { it.copy(isOptimized = true) }
    }

    suspend fun animateDeviceInfo(viewModel: DeviceInfoViewModel) {
        val maxTime = 6000L
        val duration = (maxTime / 100)
        val maxLevel = 100
        val btnLevel = maxLevel.toFloat() / maxLevel.toFloat()
        for (i in 0..maxLevel) {
            val level = (i * btnLevel).toInt()
            viewModel.mutableState.getAndUpdate { it.copy(showProgress = level) }
            delay(duration)
        }
        delay(1000L)
        viewModel.mutableState.getAndUpdate { it.copy(setAsSaver = true) }
    }
}
